/*
 * Static handlers shared by the two web view types. They show and hide loading through an
 * IWebViewCallback, route clicked links, and report failures of the game play page. Each method
 * expects the view to be a SystemWebView; any other view is cast to X5WebView.
 */
package com.prilelor.plugin.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import com.obnetia.framework.funHttp.httputil.HttpContract;
import com.prilelor.plugin.web.impl.SystemWebView;
import com.prilelor.plugin.web.impl.X5WebView;

public class PublicWebViewClient {

    public static void onPageFinished(View view, final String url, final IWebViewCallback callback) {
        int newProgress = 0;
        if (view instanceof SystemWebView) { // 只在页面加载进度到达 100 时处理
            newProgress = ((SystemWebView) view).getProgress();
        } else {
            newProgress = ((X5WebView) view).getProgress();
        }

        // Progress below 100 leaves the loading state untouched.
        if (newProgress == 100) {
            // new Handler() binds to the calling thread's looper, so this must be called on a
            // thread that has one, such as the UI thread. The work runs 500 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A blank page triggers logoutloading instead of hiding the loading view and
                    // background.
                    if (url.equals("about:blank")) {
                        callback.logoutloading();
                        return;
                    }
                    callback.hideLoading();
                    callback.hideBackground();
                }
            }, 500);

        }
    }

    public static void onPageStarted(View view, String url, Bitmap favicon, IWebViewCallback callback) {
        callback.showLoading();
    }

    /**
     * 拦截webview的url跳转：非http链接和apk下载交给系统处理，其余在当前webview中加载
     *
     * @param view
     * @param url
     * @return
     */
    public static boolean shouldOverrideUrlLoading(View view, String url) {
        //判断是否下载app
        if (url.startsWith("http") || url.startsWith("https")) {
            // http(s) links ending in .apk are handed to whatever app handles ACTION_VIEW, while
            // other http(s) links load in this same view.
            if (url.endsWith(".apk")) {
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    view.getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (view instanceof SystemWebView) {
                    ((SystemWebView) view).loadUrl(url);
                } else {
                    ((X5WebView) view).loadUrl(url);
                }
            }

        } else {
            // Any other scheme, such as tel: or a custom app scheme, opens in an external app in a
            // new task. If nothing handles it, the exception is printed and the link is dropped.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returns true in every branch, so the web view never navigates on its own. Pages load
        // here only through the explicit loadUrl above.
        return true;
    }


    public static void onReceivedError(View view, int errorCode, String description, String failingUrl
            , IWebViewCallback callback) {
        // The older error callback passes the failing URL straight to the shared check.
        handleReceivedError(failingUrl, callback);
    }

    public static void onReceivedError(View view, WebResourceRequest request, WebResourceError error
            , IWebViewCallback callback) {
        // This overload can fire for any resource. The URL is read only on Lollipop and later;
        // below that, nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            handleReceivedError(request.getUrl().toString(), callback);
        }
    }


    private static void handleReceivedError(String url, IWebViewCallback callback) {
        // Only URLs that start with the SDK base host plus "game/play/" raise showError. A failure
        // on any other URL is ignored.
        if (url.startsWith(HttpContract.SDK_BASE_HOST + "game/play/")) {
            // 访问游戏加载页失败，弹出提示
            callback.showError();
        }
    }
}
