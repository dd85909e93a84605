package com.geetest.onelogin.n;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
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
    private final String e_3;
    private d a;
    private final String f_3;
    private Context h = null;
    private c i = null;
    private FrameLayout d_3 = null;
    private final OneLoginThemeConfig b_3 = f.p().f();
    private com.geetest.onelogin.view.f.c c = new com.geetest.onelogin.view.f.c(f.p().j());
    private final boolean g;

    // Hides the loading overlay once the page is almost loaded.
    private class b_2 extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int progress) {
            super.onProgressChanged(webView, progress);
            com.geetest.onelogin.t.d.a("WebChromeClientExt: onProgressChanged " + progress);
            // Progress is 0 to 100, and the overlay is hidden once it passes 90 rather than at
            // 100. Repeated calls are harmless because c() only hides a visible overlay.
            if (progress > 90) {
                b.this.c();
            }
        }
    }

    public b(Context context, String title, String url, boolean useDefaultTitle) {
        this.h = context;
        this.e_3 = title;
        this.f_3 = url;
        this.g = useDefaultTitle;
    }

    private void d() throws Exception {
        com.geetest.onelogin.view.f.c webViewHolder = this.c;
        // The holder is rebuilt from the application context if it is missing or empty, for
        // example after a() has set this.c to null.
        if (webViewHolder == null || webViewHolder.a() == null) {
            this.c = new com.geetest.onelogin.view.f.c(com.geetest.onelogin.view.f.b.a(this.h.getApplicationContext()));
        }
        this.a.a(new b_2());
        this.a.b(this.c.a());
        this.a.b(com.geetest.onelogin.d.a_2.B());
        this.a.b(com.geetest.onelogin.d.a_2.e());
        this.a.b(com.geetest.onelogin.d.a_2.f());
        com.geetest.onelogin.view.f.a_2 settings = new com.geetest.onelogin.view.f.a_2(this.a.e());
        settings.h(true);
        settings.j(false);
        settings.b(false);
        settings.a(0L);
        settings.a(false);
        settings.f(true);
        settings.g(true);
        settings.e(false);
        settings.k(true);
        if (Build.VERSION.SDK_INT >= 16) {
            settings.c(false);
            settings.d(false);
        }
        settings.i(true);
        if (Build.VERSION.SDK_INT >= 19) {
            settings.a();
        }
        this.a.a(this.f_3);
        // This runs after the URL is handed over, so the spinner overlay is added to a view that
        // is already loading.
        b();
    }

    private void b(ViewGroup viewGroup) throws Exception {
        RelativeLayout relativeLayout = (RelativeLayout) viewGroup.findViewById(com.geetest.onelogin.view.b.d("gt_one_login_web_bg_layout", this.h));
        RelativeLayout relativeLayout2 = (RelativeLayout) viewGroup.findViewById(com.geetest.onelogin.view.b.d("gt_one_login_web_nav_layout", this.h));
        TextView textView = (TextView) viewGroup.findViewById(com.geetest.onelogin.view.b.d("gt_one_login_nav_title", this.h));
        ImageView imageView = (ImageView) viewGroup.findViewById(com.geetest.onelogin.view.b.d("gt_one_login_nav_iv", this.h));
        // A zero id means no background image, so the layout falls back to plain white.
        int backgroundId = com.geetest.onelogin.view.b.c("gt_one_login_bg", this.h);
        if (backgroundId != 0) {
            relativeLayout.setBackgroundResource(backgroundId);
        } else {
            relativeLayout.setBackgroundColor(this.h.getResources().getColor(android.R.color.white));
        }
        this.a = new d(this.h);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        // Rule 3 places the web view below the nav bar, and -1 makes it fill the remaining space.
        layoutParams.addRule(3, com.geetest.onelogin.view.b.d("gt_one_login_web_nav_layout", this.h));
        this.a.a(layoutParams);
        if (this.a.c() != null) {
            relativeLayout.addView((View) this.a.c());
        }
        // The page title is used when the default title is requested, when the nav text is not
        // marked normal, or when it is empty. Only otherwise does the configured nav text replace
        // it.
        if (this.g || !this.b_3.isNavWebTextNormal() || TextUtils.isEmpty(this.b_3.getNavWebText())) {
            textView.setText(p.a(this.b_3.isPrivacyAddFrenchQuotes(), this.e_3));
        } else {
            textView.setText(this.b_3.getNavWebText());
        }
        // A configured color of 0 means unset and falls back to the resource default. The nav
        // background at line 228 follows the same rule.
        if (this.b_3.getNavWebTextColor() == 0) {
            textView.setTextColor(ContextCompat.getColor(this.h, com.geetest.onelogin.view.b.b("gt_one_login_nav_text_color", this.h)));
        } else {
            textView.setTextColor(d0.a(this.h, this.b_3.getNavWebTextColor()));
        }
        textView.setTextSize(this.b_3.getNavWebTextSize());
        textView.setTypeface(this.b_3.getNavWebTextTypeface());
        int navTextMargin = e.a(this.h, this.b_3.getNavTextMargin());
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        layoutParams2.leftMargin = navTextMargin;
        layoutParams2.rightMargin = navTextMargin;
        textView.setLayoutParams(layoutParams2);
        if (this.b_3.getWebNavColor() == 0) {
            relativeLayout2.setBackgroundColor(ContextCompat.getColor(this.h, com.geetest.onelogin.view.b.b("gt_one_login_nav_color", this.h)));
        } else {
            relativeLayout2.setBackgroundColor(d0.a(this.h, this.b_3.getWebNavColor()));
        }
        if (this.b_3.isWebNavTransparent()) {
            // This only works on the drawable set just above, so it must stay after
            // setBackgroundColor.
            relativeLayout2.getBackground().setAlpha(0);
        }
        ViewGroup.LayoutParams layoutParams3 = relativeLayout2.getLayoutParams();
        layoutParams3.height = e.a(this.h, this.b_3.getWebNavHeight());
        relativeLayout2.setLayoutParams(layoutParams3);
        imageView.setBackgroundColor(0);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams4.width = e.a(this.h, this.b_3.getWebReturnImgWidth());
        layoutParams4.height = e.a(this.h, this.b_3.getWebReturnImgHeight());
        layoutParams4.leftMargin = e.a(this.h, this.b_3.getWebReturnImgOffsetX());
        if (this.b_3.isWebReturnImgCenterInVertical()) {
            // 16 is vertical centering. The vertical offset is applied only when the image is not
            // centered.
            layoutParams4.gravity = 16;
        } else {
            layoutParams4.topMargin = e.a(this.h, this.b_3.getWebReturnImgOffsetY());
        }
        imageView.setLayoutParams(layoutParams4);
        String webReturnImgPath = this.b_3.getWebReturnImgPath();
        if (TextUtils.isEmpty(webReturnImgPath)) {
            k.b("ReturnImgPath is null");
        } else {
            imageView.setImageResource(com.geetest.onelogin.view.b.c(webReturnImgPath, this.h));
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // If the page has history, the web view goes back one step. Otherwise the
                    // listener is told to close, if one is set.
                    if (b.this.a != null && b.this.a.a()) {
                        b.this.a.f();
                    } else if (b.this.i != null) {
                        b.this.i.d();
                    }
                } catch (Exception e) {
                    k.b(e.toString());
                    b.this.i.d();
                }
            }
        });
        imageView.setContentDescription(f.p().i().n);
    }

    private void c() {
        try {
            if (this.d_3 != null && this.d_3.getVisibility() == 0) {
                this.d_3.setVisibility(8);
            }
        } catch (Exception e) {
            b0.a((Object) e);
        }
    }

    /**
     * The order matters: b(viewGroup) creates this.a, and d() uses it. An exception in either step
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
     * The listener is cleared first so no callback fires during teardown. The view is detached
     * from its parent before being destroyed, and the fields are nulled even if that throws.
     */
    public void a() {
        ViewGroup viewGroup;
        this.i = null;
        try {
            if (this.a != null && (viewGroup = (ViewGroup) this.a.d()) != null) {
                viewGroup.removeView((View) this.a.c());
            }
            if (this.a != null) {
                this.a.g();
                this.a.b();
                this.a = null;
            }
        } catch (Exception e) {
            k.b(e.toString());
        }
        this.h = null;
        this.d_3 = null;
        this.c = null;
    }

    public boolean a(int keyCode, KeyEvent keyEvent) {
        try {
            // 4 is the back key. If the page has history, the key always goes back and is
            // consumed.
            if (keyCode == 4 && this.a != null && this.a.a()) {
                this.a.f();
                return true;
            } else if (keyCode != 4 || keyEvent.getRepeatCount() != 0) {
                return false;
            } else {
                c callback = this.i;
                if (callback != null) {
                    callback.d();
                    return true;
                }
                // The first back press is consumed even with no listener set.
                return true;
            }
        } catch (Exception e) {
            k.b(e.toString());
            return false;
        }
    }

    public void a(c listener) {
        this.i = listener;
    }

    private void b() {
        try {
            ProgressBar progressBar = new ProgressBar(this.h);
            progressBar.setBackgroundColor(0);
            // A 24dp spinner is centered (gravity 17) in a transparent frame that fills the web
            // view. It stays until c() hides it.
            int size = e.a(this.h, 24.0d);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
            layoutParams.gravity = 17;
            this.d_3 = new FrameLayout(this.h);
            this.d_3.setBackgroundColor(0);
            ((WebView) this.a.c()).addView(this.d_3, -1, -1);
            this.d_3.addView(progressBar, layoutParams);
        } catch (Exception e) {
            b0.a((Object) e);
        }
    }
}
