/* Stand-in for the carrier one-click login SDK (Geetest OneLogin, com.geetest.onelogin), which is not served here: own code, only the members this project calls. */
package com.geetest.onelogin.t;

import android.util.Log;

/** 调试日志 */
public class d {
    public static void a(String msg) {
        a("OneLogin", msg);
    }

    public static void a(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
