/* Stand-in for the carrier one-click login SDK (Geetest OneLogin, com.geetest.onelogin), which is not served here: own code, only the members this project calls. */
package com.geetest.onelogin.view.f;

import android.webkit.WebSettings;

/** 网页页面的 WebSettings 设置 */
public class a_2 {
    private final WebSettings settings;

    public a_2(WebSettings settings) {
        this.settings = settings;
    }

    public void h(boolean enable) {
        settings.setJavaScriptEnabled(enable);
    }

    public void j(boolean enable) {
        settings.setSupportZoom(enable);
    }

    public void b(boolean enable) {
        settings.setBuiltInZoomControls(enable);
    }

    /** 应用缓存上限：现在的 WebView 已没有 app cache，无处可设 */
    public void a(long maxSize) {
    }

    public void a(boolean enable) {
        settings.setAllowFileAccess(enable);
    }

    public void f(boolean enable) {
        settings.setDomStorageEnabled(enable);
    }

    public void g(boolean enable) {
        settings.setDatabaseEnabled(enable);
    }

    public void e(boolean enable) {
        settings.setGeolocationEnabled(enable);
    }

    public void k(boolean enable) {
        settings.setUseWideViewPort(enable);
    }

    public void c(boolean enable) {
        settings.setAllowFileAccessFromFileURLs(enable);
    }

    public void d(boolean enable) {
        settings.setAllowUniversalAccessFromFileURLs(enable);
    }

    public void i(boolean enable) {
        settings.setLoadWithOverviewMode(enable);
    }

    /** https 页面里不加载 http 内容 */
    public void a() {
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }
}
