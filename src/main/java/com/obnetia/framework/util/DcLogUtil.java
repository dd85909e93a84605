/*
 * Thin wrappers over android.util.Log. Each message goes through String.valueOf, so a null msg is
 * logged as the text "null" and does not throw.
 */
package com.obnetia.framework.util;

import android.util.Log;

/**
 * SDK 日志，未给 tag 时用 "DcSdk"
 */
public class DcLogUtil {

    private static final String TAG = "DcSdk";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
