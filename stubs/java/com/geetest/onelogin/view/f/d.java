/* Stand-in for the carrier one-click login SDK (Geetest OneLogin, com.geetest.onelogin), which is not served here: own code, only the members this project calls. */
package com.geetest.onelogin.view.f;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** 包一个 android.webkit.WebView */
public class d {
    private final WebView webView;

    public d(Context context) {
        webView = new WebView(context);
    }

    /** 加载地址 */
    public void a(String url) {
        webView.loadUrl(url);
    }

    public void a(ViewGroup.LayoutParams params) {
        webView.setLayoutParams(params);
    }

    public void a(WebChromeClient client) {
        webView.setWebChromeClient(client);
    }

    /** 能否后退 */
    public boolean a() {
        return webView.canGoBack();
    }

    public void b(WebViewClient client) {
        webView.setWebViewClient(client);
    }

    /** 是否显示竖向滚动条 */
    public void b(boolean verticalScrollBar) {
        webView.setVerticalScrollBarEnabled(verticalScrollBar);
    }

    /** 背景色 */
    public void b(int color) {
        webView.setBackgroundColor(color);
    }

    /** 在 User-Agent 后追加标记 */
    public void b(String userAgentTag) {
        WebSettings settings = webView.getSettings();
        settings.setUserAgentString(settings.getUserAgentString() + " " + userAgentTag);
    }

    /** 销毁 */
    public void b() {
        webView.destroy();
    }

    public WebView c() {
        return webView;
    }

    public ViewParent d() {
        return webView.getParent();
    }

    public WebSettings e() {
        return webView.getSettings();
    }

    /** 后退一页 */
    public void f() {
        webView.goBack();
    }

    /** 停止加载并清掉历史 */
    public void g() {
        webView.stopLoading();
        webView.clearHistory();
    }
}
