/* Stand-in for the carrier one-click login SDK (Geetest OneLogin, com.geetest.onelogin), which is not served here: own code, only the members this project calls. */
package com.geetest.onelogin.t;

import android.text.TextUtils;

/** 条款名加书名号：quotes 为 true 时包成 «name» */
public class p {
    public static String a(boolean quotes, String name) {
        if (!quotes || TextUtils.isEmpty(name) || (name.startsWith("«") && name.endsWith("»"))) {
            return name;
        }
        return "«" + name + "»";
    }
}
