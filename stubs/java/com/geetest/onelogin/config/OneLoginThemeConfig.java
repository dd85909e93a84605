/* Stand-in for the carrier one-click login SDK (Geetest OneLogin, com.geetest.onelogin), which is not served here: own code, only the members this project calls. */
package com.geetest.onelogin.config;

import android.graphics.Typeface;

/**
 * 授权页主题。尺寸单位 dp，颜色 0 表示用 SDK 资源里的默认色。
 * 授权页部分只记下（本替身不画授权页）；网页页面部分（NavWeb/WebNav/WebReturnImg）由 n.b 读取。
 */
public class OneLoginThemeConfig {
    // 授权页
    private boolean dialogTheme;
    private int dialogWidth, dialogHeight, dialogX, dialogY;
    private boolean dialogBottom, dialogCancelable;
    private String authBGImgPath;
    private String navReturnImgPath;
    private int navReturnImgWidth, navReturnImgHeight, navReturnImgOffsetX;
    private boolean navReturnImgHidden;
    private String navText;
    private int navTextColor, navTextSize;
    private String logoImgPath;
    private int logoWidth, logoHeight, logoOffsetY, logoOffsetY_B, logoOffsetX;
    private boolean logoHidden;
    private int numberColor, numberSize, numberOffsetY, numberOffsetY_B, numberOffsetX;
    private String logBtnImgPath, logBtnUncheckedImgPath;
    private int logBtnWidth, logBtnHeight, logBtnOffsetY, logBtnOffsetY_B, logBtnOffsetX;
    private String logBtnText;
    private int logBtnColor, logBtnTextSize;
    private String switchText;
    private int switchColor, switchSize, switchOffsetY, switchOffsetY_B, switchOffsetX;
    private boolean switchHidden;
    private String loadingView;
    private int loadingWidth, loadingHeight, loadingRight;
    private int privacyLayoutWidth, privacyOffsetY, privacyOffsetY_B, privacyOffsetX;
    private boolean privacyCenter;
    private int privacyBaseColor, privacyClauseColor, privacyTextSize;
    private Typeface privacyClauseTypeface, privacyBaseTypeface;
    private String[] privacyClauseTexts;
    private String unCheckedImgPath, checkedImgPath;
    private boolean privacyChecked;
    private int checkBoxWidth, checkBoxHeight;
    private boolean privacyAddFrenchQuotes;
    // 网页页面（协议页）
    private boolean navWebTextNormal;
    private String navWebText = "";
    private int navWebTextColor;
    private int navWebTextSize = 17;
    private Typeface navWebTextTypeface = Typeface.DEFAULT;
    private int navTextMargin = 36;
    private int webNavColor;
    private boolean webNavTransparent;
    private int webNavHeight = 49;
    private String webReturnImgPath = "gt_one_login_ic_chevron_left_black";
    private int webReturnImgWidth = 24, webReturnImgHeight = 24, webReturnImgOffsetX = 12, webReturnImgOffsetY;
    private boolean webReturnImgCenterInVertical = true;

    public boolean isNavWebTextNormal() {
        return navWebTextNormal;
    }

    public String getNavWebText() {
        return navWebText;
    }

    public boolean isPrivacyAddFrenchQuotes() {
        return privacyAddFrenchQuotes;
    }

    public int getNavWebTextColor() {
        return navWebTextColor;
    }

    public int getNavWebTextSize() {
        return navWebTextSize;
    }

    public Typeface getNavWebTextTypeface() {
        return navWebTextTypeface;
    }

    public int getNavTextMargin() {
        return navTextMargin;
    }

    public int getWebNavColor() {
        return webNavColor;
    }

    public boolean isWebNavTransparent() {
        return webNavTransparent;
    }

    public int getWebNavHeight() {
        return webNavHeight;
    }

    public String getWebReturnImgPath() {
        return webReturnImgPath;
    }

    public int getWebReturnImgWidth() {
        return webReturnImgWidth;
    }

    public int getWebReturnImgHeight() {
        return webReturnImgHeight;
    }

    public int getWebReturnImgOffsetX() {
        return webReturnImgOffsetX;
    }

    public int getWebReturnImgOffsetY() {
        return webReturnImgOffsetY;
    }

    public boolean isWebReturnImgCenterInVertical() {
        return webReturnImgCenterInVertical;
    }

    public static class Builder {
        private final OneLoginThemeConfig c = new OneLoginThemeConfig();

        /** 弹窗式授权页：宽、高、x/y 偏移，是否贴底，点外部可否关闭 */
        public Builder setDialogTheme(boolean dialogTheme, int width, int height, int x, int y, boolean bottom, boolean cancelable) {
            c.dialogTheme = dialogTheme;
            c.dialogWidth = width;
            c.dialogHeight = height;
            c.dialogX = x;
            c.dialogY = y;
            c.dialogBottom = bottom;
            c.dialogCancelable = cancelable;
            return this;
        }

        public Builder setAuthBGImgPath(String path) {
            c.authBGImgPath = path;
            return this;
        }

        public Builder setAuthNavReturnImgView(String path, int width, int height, boolean hidden, int offsetX) {
            c.navReturnImgPath = path;
            c.navReturnImgWidth = width;
            c.navReturnImgHeight = height;
            c.navReturnImgHidden = hidden;
            c.navReturnImgOffsetX = offsetX;
            return this;
        }

        /** 授权页标题文字、色、字号；navTextNormal 为 true 时网页页面也用 navWebText 作标题（否则用条款名） */
        public Builder setAuthNavTextView(String navText, int navTextColor, int navTextSize, boolean navTextNormal,
                                          String navWebText, int navWebTextColor, int navWebTextSize) {
            c.navText = navText;
            c.navTextColor = navTextColor;
            c.navTextSize = navTextSize;
            c.navWebTextNormal = navTextNormal;
            c.navWebText = navWebText;
            c.navWebTextColor = navWebTextColor;
            c.navWebTextSize = navWebTextSize;
            return this;
        }

        public Builder setLogoImgView(String path, int width, int height, boolean hidden, int offsetY, int offsetY_B, int offsetX) {
            c.logoImgPath = path;
            c.logoWidth = width;
            c.logoHeight = height;
            c.logoHidden = hidden;
            c.logoOffsetY = offsetY;
            c.logoOffsetY_B = offsetY_B;
            c.logoOffsetX = offsetX;
            return this;
        }

        public Builder setNumberView(int color, int size, int offsetY, int offsetY_B, int offsetX) {
            c.numberColor = color;
            c.numberSize = size;
            c.numberOffsetY = offsetY;
            c.numberOffsetY_B = offsetY_B;
            c.numberOffsetX = offsetX;
            return this;
        }

        /** 登录按钮背景：勾选协议时 imgPath，未勾选时 uncheckedImgPath */
        public Builder setLogBtnLayout(String imgPath, String uncheckedImgPath, int width, int height, int offsetY, int offsetY_B, int offsetX) {
            c.logBtnImgPath = imgPath;
            c.logBtnUncheckedImgPath = uncheckedImgPath;
            c.logBtnWidth = width;
            c.logBtnHeight = height;
            c.logBtnOffsetY = offsetY;
            c.logBtnOffsetY_B = offsetY_B;
            c.logBtnOffsetX = offsetX;
            return this;
        }

        public Builder setLogBtnTextView(String text, int color, int size) {
            c.logBtnText = text;
            c.logBtnColor = color;
            c.logBtnTextSize = size;
            return this;
        }

        public Builder setSwitchView(String text, int color, int size, boolean hidden, int offsetY, int offsetY_B, int offsetX) {
            c.switchText = text;
            c.switchColor = color;
            c.switchSize = size;
            c.switchHidden = hidden;
            c.switchOffsetY = offsetY;
            c.switchOffsetY_B = offsetY_B;
            c.switchOffsetX = offsetX;
            return this;
        }

        public Builder setLogBtnLoadingView(String path, int width, int height, int right) {
            c.loadingView = path;
            c.loadingWidth = width;
            c.loadingHeight = height;
            c.loadingRight = right;
            return this;
        }

        public Builder setPrivacyLayout(int width, int offsetY, int offsetY_B, int offsetX, boolean center) {
            c.privacyLayoutWidth = width;
            c.privacyOffsetY = offsetY;
            c.privacyOffsetY_B = offsetY_B;
            c.privacyOffsetX = offsetX;
            c.privacyCenter = center;
            return this;
        }

        public Builder setPrivacyClauseView(int baseColor, int clauseColor, int size) {
            c.privacyBaseColor = baseColor;
            c.privacyClauseColor = clauseColor;
            c.privacyTextSize = size;
            return this;
        }

        public Builder setPrivacyClauseViewTypeface(Typeface clauseTypeface, Typeface baseTypeface) {
            c.privacyClauseTypeface = clauseTypeface;
            c.privacyBaseTypeface = baseTypeface;
            return this;
        }

        /** 协议文字：开头、（条款名、链接、连接词）x3、结尾，共 12 段 */
        public Builder setPrivacyClauseTextStrings(String... texts) {
            c.privacyClauseTexts = texts;
            return this;
        }

        public Builder setPrivacyAddFrenchQuotes(boolean add) {
            c.privacyAddFrenchQuotes = add;
            return this;
        }

        public Builder setPrivacyCheckBox(String unCheckedImgPath, String checkedImgPath, boolean checked, int width, int height) {
            c.unCheckedImgPath = unCheckedImgPath;
            c.checkedImgPath = checkedImgPath;
            c.privacyChecked = checked;
            c.checkBoxWidth = width;
            c.checkBoxHeight = height;
            return this;
        }

        public OneLoginThemeConfig build() {
            return c;
        }
    }
}
