/*
 * WebView on the platform's own engine that sets itself up in the constructor. It routes each page
 * and chrome event it overrides to the static handlers in PublicWebViewClient and
 * PublicWebChromeClient. It always passes itself, not the callback's view argument, together with
 * the IWebViewCallback given at construction. Its only other state is the last non-script URL:
 * requestUrl writes it and againLoad reads it, so a retry reloads the page and not a script call.
 */
package com.prilelor.plugin.web.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prilelor.plugin.web.IWebViewCallback;
import com.prilelor.plugin.web.JSBridge;
import com.prilelor.plugin.web.PublicWebChromeClient;
import com.prilelor.plugin.web.PublicWebViewClient;

/**
 * 系统内核 webview，回调交给 PublicWebViewClient / PublicWebChromeClient 处理
 */
public class SystemWebView extends WebView implements IWebView {

    /**
     * Given to every client callback below; fixed at construction, so all events report to the
     * same receiver.
     */
    private final IWebViewCallback mCallback;
    // 最后请求的页面地址（不含 javascript: 调用），againLoad 时重新加载
    private String mLastUrl;

    public SystemWebView(Context context, IWebViewCallback callback) {
        super(context);
        mCallback = callback;

        WebSettings settings = getSettings();
        // Needed both by the page's scripts and by the JSBridge object added at the end of the
        // constructor, which is reachable only from JavaScript.
        settings.setJavaScriptEnabled(true);
        // localStorage and sessionStorage are off by default in WebView; pages that keep state
        // there need this.
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // Together with the next line this honours the page's viewport meta tag and scales a wider
        // layout down to fit the screen on first load.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Without this, audio or video started by script without a user tap is blocked.
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setDefaultTextEncodingName("UTF-8");

        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                PublicWebViewClient.onPageStarted(SystemWebView.this, url, favicon, mCallback);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                PublicWebViewClient.onPageFinished(SystemWebView.this, url, mCallback);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The shared handler decides: true means the WebView does not load the URL itself.
                return PublicWebViewClient.shouldOverrideUrlLoading(SystemWebView.this, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Reached only before API 23. From then on the platform calls the request-based
                // overload below, and only that overload's default implementation would forward
                // here, which is bypassed because it is overridden without super.
                PublicWebViewClient.onReceivedError(SystemWebView.this, errorCode, description, failingUrl, mCallback);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Called for failures of any resource, not only the main frame, so the handler
                // also sees failed images or scripts.
                PublicWebViewClient.onReceivedError(SystemWebView.this, request, error, mCallback);
            }
        });

        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                boolean handled = PublicWebChromeClient.onJsAlert(SystemWebView.this, url, message);
                // Confirming whatever the handler returns unblocks the page's script at once, as
                // if OK had been pressed.
                result.confirm();
                return handled;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                boolean handled = PublicWebChromeClient.onJsPrompt(SystemWebView.this, url, message, defaultValue);
                // Only a handled prompt is confirmed; returning false otherwise lets WebView show
                // its default prompt, which then settles the result.
                if (handled) {
                    result.confirm();
                }
                return handled;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                PublicWebChromeClient.onProgressChanged(SystemWebView.this, newProgress, mCallback);
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // By the WebChromeClient contract, true obliges the handler to supply a new
                // WebView through resultMsg; false cancels the popup.
                return PublicWebChromeClient.onCreateWindow(SystemWebView.this, isDialog, isUserGesture, resultMsg);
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
        if (!url.startsWith("javascript:")) {
            mLastUrl = url;
        }
        loadUrl(url);
    }

    @Override
    public void againLoad() {
        // Before any page request mLastUrl is null, so a retry does nothing.
        if (mLastUrl != null) {
            loadUrl(mLastUrl);
        }
    }
}
