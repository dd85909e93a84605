/*
 * Counterpart of SystemWebView on the X5 classes imported above, with the same settings, event
 * routing and last-URL memory. The one adapter step is in the request-based error callback. There
 * the X5 request and error objects are turned into the code, description and URL form of the older
 * handler, because PublicWebViewClient takes android.webkit types. Callers reach both classes only
 * through IWebView: getWebView, requestUrl and againLoad.
 */
package com.prilelor.plugin.web.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;

import com.prilelor.plugin.web.IWebViewCallback;
import com.prilelor.plugin.web.JSBridge;
import com.prilelor.plugin.web.PublicWebChromeClient;
import com.prilelor.plugin.web.PublicWebViewClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 腾讯 X5 内核 webview（低版本系统使用），回调交给 PublicWebViewClient / PublicWebChromeClient 处理
 */
public class X5WebView extends WebView implements IWebView {

    /**
     * Handed to every X5 callback below; set once, so all events report to the same receiver.
     */
    private final IWebViewCallback mCallback;
    // 最后请求的页面地址（不含 javascript: 调用），againLoad 时重新加载
    private String mLastUrl;

    public X5WebView(Context context, IWebViewCallback callback) {
        super(context);
        mCallback = callback;

        WebSettings settings = getSettings();
        // JSBridge, added at the end of the constructor, can be called only from script, so this
        // must stay on.
        settings.setJavaScriptEnabled(true);
        // Lets pages use localStorage and sessionStorage, which are off unless enabled.
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // With the next line, a page that declares a wide viewport is laid out at that width and
        // scaled down to the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Lets media start from script without a user tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setDefaultTextEncodingName("UTF-8");

        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // super runs first, and then the shared handler gets this view, not the X5 view
                // argument.
                PublicWebViewClient.onPageStarted(X5WebView.this, url, favicon, mCallback);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                PublicWebViewClient.onPageFinished(X5WebView.this, url, mCallback);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // true from the shared handler stops X5 from loading the URL itself.
                return PublicWebViewClient.shouldOverrideUrlLoading(X5WebView.this, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                PublicWebViewClient.onReceivedError(X5WebView.this, errorCode, description, failingUrl, mCallback);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // X5 的请求/错误类型不是 android.webkit 的，按失败地址转给旧的回调
                PublicWebViewClient.onReceivedError(X5WebView.this, error.getErrorCode(),
                        String.valueOf(error.getDescription()), request.getUrl().toString(), mCallback);
            }
        });

        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                boolean handled = PublicWebChromeClient.onJsAlert(X5WebView.this, url, message);
                // Confirmed regardless of the handler's answer, so the page's alert() returns
                // immediately.
                result.confirm();
                return handled;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                boolean handled = PublicWebChromeClient.onJsPrompt(X5WebView.this, url, message, defaultValue);
                // An unhandled prompt stays open for X5's default dialog to settle.
                if (handled) {
                    result.confirm();
                }
                return handled;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                PublicWebChromeClient.onProgressChanged(X5WebView.this, newProgress, mCallback);
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // true obliges the handler to deliver a new window through resultMsg; false
                // refuses it.
                return PublicWebChromeClient.onCreateWindow(X5WebView.this, isDialog, isUserGesture, resultMsg);
            }
        });

        // 页面通过 window.JSBridge.xxx() 调用 SDK
        addJavascriptInterface(new JSBridge(), "JSBridge");
    }

    @Override
    public View getWebView() {
        return this;
    }

    @Override
    public void requestUrl(String url) {
        // "javascript:" callbacks pass through without replacing the remembered page, so a later
        // againLoad reloads the page rather than repeating the script.
        if (!url.startsWith("javascript:")) {
            mLastUrl = url;
        }
        loadUrl(url);
    }

    @Override
    public void againLoad() {
        // Nothing to reload until a page URL has been requested.
        if (mLastUrl != null) {
            loadUrl(mLastUrl);
        }
    }
}
