/* Stand-in for the carrier one-click login SDK (Geetest OneLogin, com.geetest.onelogin), which is not served here: own code, only the members this project calls. */
package com.geetest.onelogin.view.f;

import android.webkit.WebViewClient;

/** 持有网页页面要用的 WebViewClient */
public class c {
    private final WebViewClient client;

    public c(WebViewClient client) {
        this.client = client;
    }

    public WebViewClient a() {
        return client;
    }
}
