/*
 * Lazily created singleton that reads and writes single string values in a named SharedPreferences
 * file. The caller supplies the context, file name and mode on every call.
 */
package com.obnetia.framework.util;

import android.content.Context;

/**
 * 按文件名读写 SharedPreferences 中的字符串
 */
public class SharePreferencesHelper {
    private static SharePreferencesHelper sInstance;

    public static synchronized SharePreferencesHelper getInstance() {
        if (sInstance == null) {
            sInstance = new SharePreferencesHelper();
        }
        return sInstance;
    }

    public String getCommonPreferences(Context context, int mode, String fileName, String key, String defaultValue) {
        return context.getSharedPreferences(fileName, mode).getString(key, defaultValue);
    }

    public void setCommonPreferences(Context context, int mode, String fileName, String key, String value) {
        // commit writes to disk synchronously on the calling thread before returning. Its boolean
        // result is not passed back.
        context.getSharedPreferences(fileName, mode).edit().putString(key, value).commit();
    }
}
