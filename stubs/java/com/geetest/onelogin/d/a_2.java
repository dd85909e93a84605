/* Stand-in for the carrier one-click login SDK (Geetest OneLogin, com.geetest.onelogin), which is not served here: own code, only the members this project calls. */
package com.geetest.onelogin.d;

/** 网页页面的固定外观设置 */
public class a_2 {
    /** 是否显示竖向滚动条 */
    public static boolean B() {
        return false;
    }

    /** 网页背景色 */
    public static int e() {
        return 0xFFFFFFFF;
    }

    /** 追加到 User-Agent 的标记 */
    public static String f() {
        return "OneLogin";
    }
}
