/*
 * Wraps one SharedPreferences file named "user" behind static typed getters and setters, caching
 * the instance in a static field on first use. Each getter supplies a fixed default when the key
 * is absent: false, 0 or the empty string, with an overload of getBoolean for a caller-chosen
 * default.
 */
package com.obnetia.framework.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {

    public static final String USER = "dc_plugin";
    /**
     * Shared by every call; once set, the Context passed to later calls is no longer used to open
     * the file.
     */
    private static SharedPreferences sharedPreferences;

    public static boolean getBoolean(Context context, String preferenceName) {
        sharedPreferences = getSharedPreferences(context);
        return sharedPreferences.getBoolean(preferenceName, false);
    }

    public static boolean getBoolean(Context context, String preferenceName, boolean defaultValue) {
        sharedPreferences = getSharedPreferences(context);
        return sharedPreferences.getBoolean(preferenceName, defaultValue);
    }

    private static SharedPreferences.Editor getEditor(Context context) {
        return getSharedPreferences(context).edit();
    }

    public static int getInt(Context context, String preferenceName) {
        sharedPreferences = getSharedPreferences(context);
        return sharedPreferences.getInt(preferenceName, 0);
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public static String getString(Context context, String preferenceName) {
        sharedPreferences = getSharedPreferences(context);
        return sharedPreferences.getString(preferenceName, "");
    }

    public static void putBoolean(Context context, String preferenceName, boolean flag) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean(preferenceName, flag);
        // commit blocks until the write finishes, unlike apply, so the calling thread waits on
        // disk I/O.
        editor.commit();
    }

    public static void putInt(Context context, String preferenceName, int num) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putInt(preferenceName, num);
        editor.commit();
    }

    public static void putString(Context context, String preferenceName, String content) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(preferenceName, content);
        editor.commit();
    }
}
