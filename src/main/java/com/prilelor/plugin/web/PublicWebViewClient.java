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

        if (newProgress == 100) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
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

    public static void onPageStarted(View view, String paramString, Bitmap paramBitmap, IWebViewCallback callback) {
        callback.showLoading();
    }

    /**
     * 拦截webview的url跳转：非http链接和apk下载交给系统处理，其余在当前webview中加载
     *
     * @param paramWebView
     * @param prams
     * @return
     */
    public static boolean shouldOverrideUrlLoading(View paramWebView, String prams) {
        //判断是否下载app
        if (prams.startsWith("http") || prams.startsWith("https")) {
            if (prams.endsWith(".apk")) {
                try {
                    Uri uri = Uri.parse(prams);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    paramWebView.getContext().startActivity(intent);
                } catch (Exception localException) {
                    localException.printStackTrace();
                }
            } else {
                if (paramWebView instanceof SystemWebView) {
                    ((SystemWebView) paramWebView).loadUrl(prams);
                } else {
                    ((X5WebView) paramWebView).loadUrl(prams);
                }
            }

        } else {
            try {
                Intent localIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(prams));
                localIntent.setFlags(268435456);
                paramWebView.getContext().startActivity(localIntent);
            } catch (Exception localException) {
                localException.printStackTrace();
            }
        }
        return true;
    }


    public static void onReceivedError(View view, int errorCode, String description, String failingUrl
            , IWebViewCallback callback) {
        handleReceivedError(failingUrl, callback);
    }

    public static void onReceivedError(View view, WebResourceRequest request, WebResourceError error
            , IWebViewCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            handleReceivedError(request.getUrl().toString(), callback);
        }
    }


    private static void handleReceivedError(String url, IWebViewCallback callback) {
        if (url.startsWith(HttpContract.SDK_BASE_HOST + "game/play/")) {
            // 访问游戏加载页失败，弹出提示
            callback.showError();
        }
    }
}
