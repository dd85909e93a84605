/*
 * Keeps the most recent login account and per-account values in one private preferences file. Each
 * value's key is a prefix plus the account name. Saving account "abc" writes psw_abc, uid_abc,
 * token_abc and agreed_abc, and sets last_login_user to abc.
 */
package com.obnetia.framework.util;

import android.content.Context;

/**
 * 最近登录的账号及各账号的密码（SharedPreferences 文件 dc_login_user）
 */
public class UserDateCacheUtil {
    private static final String FILE = "dc_login_user";
    private static final String KEY_LAST = "last_login_user";

    /**
     * Each of the five writes is a separate synchronous commit. isAgreed is stored as the string
     * "true" or "false". Saving the same account again overwrites its values.
     */
    public static void saveLoginUser(Context context, String account, String psw, String uid, String token, boolean isAgreed) {
        SharePreferencesHelper sp = SharePreferencesHelper.getInstance();
        sp.setCommonPreferences(context, Context.MODE_PRIVATE, FILE, KEY_LAST, account);
        sp.setCommonPreferences(context, Context.MODE_PRIVATE, FILE, "psw_" + account, psw);
        sp.setCommonPreferences(context, Context.MODE_PRIVATE, FILE, "uid_" + account, uid);
        sp.setCommonPreferences(context, Context.MODE_PRIVATE, FILE, "token_" + account, token);
        sp.setCommonPreferences(context, Context.MODE_PRIVATE, FILE, "agreed_" + account, String.valueOf(isAgreed));
    }

    //没有时返回 ""
    public static String getLastLoginUser(Context context) {
        return SharePreferencesHelper.getInstance().getCommonPreferences(context, Context.MODE_PRIVATE, FILE, KEY_LAST, "");
    }

    //没有时返回 ""
    public static String getPasswordByUsername(Context context, String username) {
        // Uses the same psw_ prefix as saveLoginUser, so the two must change together.
        return SharePreferencesHelper.getInstance().getCommonPreferences(context, Context.MODE_PRIVATE, FILE, "psw_" + username, "");
    }
}
