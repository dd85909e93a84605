/* Stand-in for the carrier one-click login SDK (Geetest OneLogin, com.geetest.onelogin), which is not served here: own code, only the members this project calls. */
package com.geetest.onelogin.view;

import android.content.Context;

/** 按名字取资源 id（应用包名下），找不到为 0 */
public class b {
    public static int d(String name, Context context) {
        return id(name, "id", context);
    }

    public static int c(String name, Context context) {
        return id(name, "drawable", context);
    }

    public static int b(String name, Context context) {
        return id(name, "color", context);
    }

    private static int id(String name, String type, Context context) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
