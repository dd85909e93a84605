/*
 * Builds a web page screen inside a caller's view group, with a top nav bar and a loading overlay.
 * a(ViewGroup) first runs b(ViewGroup), which finds the nav views by resource name, creates the
 * webView field, and styles the bar from themeConfig. It then runs d(), which configures webView,
 * loads url and adds the overlay. The overlay is removed by c() once the progress callback passes
 * 90. The back key and the return image either call webView.f() or notify closeListener. a()
 * releases the view and clears the stored references.
 */
package com.geetest.onelogin.n;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.geetest.common.support.ContextCompat;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.p.f;
import com.geetest.onelogin.s.c;
import com.geetest.onelogin.t.b0;
import com.geetest.onelogin.t.d0;
import com.geetest.onelogin.t.e;
import com.geetest.onelogin.t.k;
import com.geetest.onelogin.t.p;
import com.geetest.onelogin.view.f.d;

public class b {
    /**
     * Used only when the nav text from themeConfig is not chosen; it is passed through p.a first.
     */
    private final String title;
    private d webView;
    private final String url;
    private Context context = null;
    /**
     * Set by a(c) and cleared by a(); both the back key and the return image read it and check it
     * for null first.
     */
    private c closeListener = null;
    /**
     * Created by b(), hidden by c() and cleared by a(); it stays null until d() has loaded the
     * url.
     */
    private FrameLayout loadingLayout = null;
    private final OneLoginThemeConfig themeConfig = f.p().f();
    private com.geetest.onelogin.view.f.c webViewHolder = new com.geetest.onelogin.view.f.c(f.p().j());
    private final boolean useDefaultTitle;

    // Hides the loading overlay once the page is almost loaded.
    private class WebChromeClientExt extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int progress) {
            super.onProgressChanged(webView, progress);
            com.geetest.onelogin.t.d.a("WebChromeClientExt: onProgressChanged " + progress);
            if (progress > 90) {
                b.this.c();
            }
        }
    }

    /**
     * Only stores the arguments; no view is touched until a(ViewGroup) runs.
     */
    public b(Context context, String title, String url, boolean useDefaultTitle) {
        this.context = context;
        this.title = title;
        this.url = url;
        this.useDefaultTitle = useDefaultTitle;
    }

    private void d() throws Exception {
        // The holder is rebuilt from the application context if it is missing or empty, for
        // example after a() has set it to null.
        if (this.webViewHolder == null || this.webViewHolder.a() == null) {
            this.webViewHolder = new com.geetest.onelogin.view.f.c(com.geetest.onelogin.view.f.b.a(this.context.getApplicationContext()));
        }
        // The chrome client is attached before the url is loaded, so progress updates from this
        // load reach c().
        this.webView.a(new WebChromeClientExt());
        this.webView.b(this.webViewHolder.a());
        this.webView.b(com.geetest.onelogin.d.a_2.B());
        this.webView.b(com.geetest.onelogin.d.a_2.e());
        this.webView.b(com.geetest.onelogin.d.a_2.f());
        com.geetest.onelogin.view.f.a_2 settings = new com.geetest.onelogin.view.f.a_2(this.webView.e());
        settings.h(true);
        settings.j(false);
        settings.b(false);
        settings.a(0L);
        settings.a(false);
        settings.f(true);
        settings.g(true);
        settings.e(false);
        settings.k(true);
        // These setting calls are gated by API level, so older devices skip them and keep the
        // remaining settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.c(false);
            settings.d(false);
        }
        settings.i(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.a();
        }
        // b() runs after the load starts, so the progress callback may call c() before
        // loadingLayout exists; c() does nothing while it is null.
        this.webView.a(this.url);
        b();
    }

    private void b(ViewGroup viewGroup) throws Exception {
        // The nav views are looked up by resource name in the given group. If an id is absent,
        // findViewById returns null and the later calls throw, which ends up in the catch of
        // a(ViewGroup).
        RelativeLayout relativeLayout = viewGroup.findViewById(com.geetest.onelogin.view.b.d("gt_one_login_web_bg_layout", this.context));
        RelativeLayout relativeLayout2 = viewGroup.findViewById(com.geetest.onelogin.view.b.d("gt_one_login_web_nav_layout", this.context));
        TextView textView = viewGroup.findViewById(com.geetest.onelogin.view.b.d("gt_one_login_nav_title", this.context));
        ImageView imageView = viewGroup.findViewById(com.geetest.onelogin.view.b.d("gt_one_login_nav_iv", this.context));
        int backgroundId = com.geetest.onelogin.view.b.c("gt_one_login_bg", this.context);
        // A returned id of 0 takes the white fallback instead of a background resource.
        if (backgroundId != 0) {
            relativeLayout.setBackgroundResource(backgroundId);
        } else {
            relativeLayout.setBackgroundColor(this.context.getResources().getColor(android.R.color.white));
        }
        // The webView field is first assigned here, so d(), the click handler and the key handler
        // depend on this step having run.
        this.webView = new d(this.context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The web view sits below the nav bar and fills the remaining space.
        layoutParams.addRule(RelativeLayout.BELOW, com.geetest.onelogin.view.b.d("gt_one_login_web_nav_layout", this.context));
        this.webView.a(layoutParams);
        // The container is added to the background layout only when webView.c() returns non-null.
        if (this.webView.c() != null) {
            relativeLayout.addView(this.webView.c());
        }
        // The configured nav text is used only when useDefaultTitle is false, isNavWebTextNormal()
        // is true and the text is non-empty. For example, false, true and "" still take the title
        // branch.
        if (this.useDefaultTitle || !this.themeConfig.isNavWebTextNormal() || TextUtils.isEmpty(this.themeConfig.getNavWebText())) {
            textView.setText(p.a(this.themeConfig.isPrivacyAddFrenchQuotes(), this.title));
        } else {
            textView.setText(this.themeConfig.getNavWebText());
        }
        // A configured color of 0 means unset and falls back to the resource default. The nav
        // background below follows the same rule.
        if (this.themeConfig.getNavWebTextColor() == 0) {
            textView.setTextColor(ContextCompat.getColor(this.context, com.geetest.onelogin.view.b.b("gt_one_login_nav_text_color", this.context)));
        } else {
            textView.setTextColor(d0.a(this.context, this.themeConfig.getNavWebTextColor()));
        }
        textView.setTextSize(this.themeConfig.getNavWebTextSize());
        textView.setTypeface(this.themeConfig.getNavWebTextTypeface());
        // One converted value from getNavTextMargin() is applied to both the left and right
        // margin, so the title stays horizontally symmetric.
        int navTextMargin = e.a(this.context, this.themeConfig.getNavTextMargin());
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        layoutParams2.leftMargin = navTextMargin;
        layoutParams2.rightMargin = navTextMargin;
        textView.setLayoutParams(layoutParams2);
        if (this.themeConfig.getWebNavColor() == 0) {
            relativeLayout2.setBackgroundColor(ContextCompat.getColor(this.context, com.geetest.onelogin.view.b.b("gt_one_login_nav_color", this.context)));
        } else {
            relativeLayout2.setBackgroundColor(d0.a(this.context, this.themeConfig.getWebNavColor()));
        }
        // This runs after either background color is set, so the transparent flag overrides both
        // the configured color and the resource color.
        if (this.themeConfig.isWebNavTransparent()) {
            relativeLayout2.getBackground().setAlpha(0);
        }
        ViewGroup.LayoutParams layoutParams3 = relativeLayout2.getLayoutParams();
        layoutParams3.height = e.a(this.context, this.themeConfig.getWebNavHeight());
        relativeLayout2.setLayoutParams(layoutParams3);
        imageView.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // Width, height and left offset are each converted with e.a from the config values.
        layoutParams4.width = e.a(this.context, this.themeConfig.getWebReturnImgWidth());
        layoutParams4.height = e.a(this.context, this.themeConfig.getWebReturnImgHeight());
        layoutParams4.leftMargin = e.a(this.context, this.themeConfig.getWebReturnImgOffsetX());
        if (this.themeConfig.isWebReturnImgCenterInVertical()) {
            // The vertical offset is applied only when the image is not centered.
            layoutParams4.gravity = Gravity.CENTER_VERTICAL;
        } else {
            layoutParams4.topMargin = e.a(this.context, this.themeConfig.getWebReturnImgOffsetY());
        }
        imageView.setLayoutParams(layoutParams4);
        String webReturnImgPath = this.themeConfig.getWebReturnImgPath();
        // With an empty path no image is set and only a message is passed to k.b.
        if (TextUtils.isEmpty(webReturnImgPath)) {
            k.b("ReturnImgPath is null");
        } else {
            imageView.setImageResource(com.geetest.onelogin.view.b.c(webReturnImgPath, this.context));
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // When webView.a() is true, a tap calls webView.f() and the listener is not
                    // told. Otherwise the tap goes to closeListener if one is set.
                    if (b.this.webView != null && b.this.webView.a()) {
                        b.this.webView.f();
                    } else if (b.this.closeListener != null) {
                        b.this.closeListener.d();
                    }
                } catch (Exception e) {
                    k.b(e.toString());
                    b.this.closeListener.d();
                }
            }
        });
        imageView.setContentDescription(f.p().i().n);
    }

    /**
     * Hides the overlay only while it is visible, so repeated progress updates above 90 after the
     * first change nothing. Exceptions go to b0.a.
     */
    private void c() {
        try {
            if (this.loadingLayout != null && this.loadingLayout.getVisibility() == View.VISIBLE) {
                this.loadingLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            b0.a(e);
        }
    }

    /**
     * The order matters: b(viewGroup) creates this.webView, and d() uses it. An exception in either step
     * stops the rest and is only logged, so the page may be shown without loading.
     */
    public void a(ViewGroup viewGroup) {
        try {
            b(viewGroup);
            d();
        } catch (Exception e) {
            k.b(e.toString());
        }
    }

    /**
     * The listener is cleared first, so back presses or taps after this point no longer reach it.
     */
    public void a() {
        ViewGroup viewGroup;
        this.closeListener = null;
        try {
            // The container is removed from the parent returned by webView.d() before g() and b()
            // are called on it.
            if (this.webView != null && (viewGroup = (ViewGroup) this.webView.d()) != null) {
                viewGroup.removeView(this.webView.c());
            }
            if (this.webView != null) {
                this.webView.g();
                this.webView.b();
                this.webView = null;
            }
        } catch (Exception e) {
            k.b(e.toString());
        }
        // Context, overlay and holder references are dropped even when the steps above threw.
        this.context = null;
        this.loadingLayout = null;
        this.webViewHolder = null;
    }

    /**
     * Returns true when the event is consumed. A back key with repeat count 0 is consumed even if
     * no listener is set. A repeated back (repeat 1) that does not take the first branch returns
     * false, as do other keys and exceptions.
     */
    public boolean a(int keyCode, KeyEvent keyEvent) {
        try {
            // If the page has history, the back key always goes back and is consumed.
            if (keyCode == KeyEvent.KEYCODE_BACK && this.webView != null && this.webView.a()) {
                this.webView.f();
                return true;
            } else if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getRepeatCount() != 0) {
                return false;
            } else {
                c callback = this.closeListener;
                if (callback != null) {
                    callback.d();
                    return true;
                }
                return true;
            }
        } catch (Exception e) {
            k.b(e.toString());
            return false;
        }
    }

    /**
     * Replaces any earlier listener; passing null stops close notifications.
     */
    public void a(c listener) {
        this.closeListener = listener;
    }

    private void b() {
        try {
            ProgressBar progressBar = new ProgressBar(this.context);
            progressBar.setBackgroundColor(Color.TRANSPARENT);
            // A 24dp spinner is centered in a transparent frame that fills the web
            // view. It stays until c() hides it.
            int size = e.a(this.context, 24.0d);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
            layoutParams.gravity = Gravity.CENTER;
            // The frame is added to webView.c() as MATCH_PARENT so it covers the whole page; the
            // spinner is then placed in its center. If an exception occurs after the frame is
            // created, loadingLayout may hold a frame with no spinner.
            this.loadingLayout = new FrameLayout(this.context);
            this.loadingLayout.setBackgroundColor(Color.TRANSPARENT);
            this.webView.c().addView(this.loadingLayout, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            this.loadingLayout.addView(progressBar, layoutParams);
        } catch (Exception e) {
            b0.a(e);
        }
    }
}
