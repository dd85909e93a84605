/* Stand-in for the carrier one-click login SDK (Geetest OneLogin, com.geetest.onelogin), which is not served here: own code, only the members this project calls. */
package com.geetest.onelogin.t;

import android.util.Log;

/** 错误/警告日志 */
public class k {
    public static void b(String msg) {
        Log.e("OneLogin", String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.w("OneLogin", String.valueOf(msg));
    }
}
