/* Stand-in for the carrier one-click login SDK (Geetest OneLogin, com.geetest.onelogin), which is not served here: own code, only the members this project calls. */
package com.geetest.onelogin.p;

import android.content.Context;
import android.webkit.WebViewClient;

import com.geetest.onelogin.config.OneLoginThemeConfig;

/** SDK 页面的当前状态：授权页主题（requestToken 设入）、网页用的 WebViewClient、文案 */
public class f {
    private static f sInstance;
    private OneLoginThemeConfig themeConfig;
    private Context context;
    private WebViewClient webViewClient;
    private final Texts texts = new Texts();

    public static synchronized f p() {
        if (sInstance == null) {
            sInstance = new f();
        }
        return sInstance;
    }

    /** init 时记下应用 Context */
    public void a(Context context) {
        this.context = context;
    }

    /** requestToken 时记下授权页主题 */
    public void a(OneLoginThemeConfig config) {
        this.themeConfig = config;
    }

    /** 当前主题；还没有请求过时用默认主题 */
    public OneLoginThemeConfig f() {
        if (themeConfig == null) {
            themeConfig = new OneLoginThemeConfig.Builder().build();
        }
        return themeConfig;
    }

    /** 网页页面的 WebViewClient；init 前为 null（页面会自己建一个） */
    public WebViewClient j() {
        if (webViewClient == null && context != null) {
            webViewClient = com.geetest.onelogin.view.f.b.a(context);
        }
        return webViewClient;
    }

    public Texts i() {
        return texts;
    }

    /** 页面文案 */
    public static class Texts {
        /** 返回按钮的无障碍描述 */
        public String n = "返回";
    }
}
