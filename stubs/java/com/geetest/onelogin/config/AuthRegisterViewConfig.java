/* Stand-in for the carrier one-click login SDK (Geetest OneLogin, com.geetest.onelogin), which is not served here: own code, only the members this project calls. */
package com.geetest.onelogin.config;

import android.view.View;

/** 加到授权页上的自定义控件：rootViewId 0 放主体区域，1 放标题栏 */
public class AuthRegisterViewConfig {
    private View view;
    private int rootViewId;

    public View getView() {
        return view;
    }

    public int getRootViewId() {
        return rootViewId;
    }

    public static class Builder {
        private final AuthRegisterViewConfig config = new AuthRegisterViewConfig();

        public Builder setView(View view) {
            config.view = view;
            return this;
        }

        public Builder setRootViewId(int rootViewId) {
            config.rootViewId = rootViewId;
            return this;
        }

        public AuthRegisterViewConfig build() {
            return config;
        }
    }
}
