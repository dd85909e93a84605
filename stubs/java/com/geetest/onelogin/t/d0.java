/* Stand-in for the carrier one-click login SDK (Geetest OneLogin, com.geetest.onelogin), which is not served here: own code, only the members this project calls. */
package com.geetest.onelogin.t;

import android.content.Context;

/** 配置里的颜色值：没有 alpha 的 0xRRGGBB 按不透明处理 */
public class d0 {
    public static int a(Context context, int color) {
        if ((color >>> 24) == 0) {
            return color | 0xFF000000;
        }
        return color;
    }
}
