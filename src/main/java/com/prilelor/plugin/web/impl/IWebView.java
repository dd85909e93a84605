package com.prilelor.plugin.web.impl;

import android.view.View;

/**
 * H5 游戏页的 webview：系统内核 SystemWebView 或 X5 内核 X5WebView
 */
public interface IWebView {

    /** 放进页面容器的 View */
    View getWebView();

    /** 加载地址（也用于 "javascript:" 回调） */
    void requestUrl(String url);

    /** 重新加载最后请求的页面（加载失败后点击重试） */
    void againLoad();
}
