/* Stand-in for the carrier one-click login SDK (Geetest OneLogin, com.geetest.onelogin), which is not served here: own code, only the members this project calls. */
package com.geetest.onelogin.t;

import android.util.Log;

/** 记录捕获到的异常（或任意对象） */
public class b0 {
    public static void a(Object o) {
        if (o instanceof Throwable) {
            Log.w("OneLogin", "exception", (Throwable) o);
        } else {
            Log.w("OneLogin", String.valueOf(o));
        }
    }
}
