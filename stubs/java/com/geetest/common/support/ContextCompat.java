/* Stand-in for the carrier one-click login SDK (Geetest OneLogin, com.geetest.onelogin), which is not served here: own code, only the members this project calls. */
package com.geetest.common.support;

import android.content.Context;

public class ContextCompat {
    /** 按资源 id 取颜色 */
    public static int getColor(Context context, int colorResId) {
        return context.getResources().getColor(colorResId, context.getTheme());
    }
}
