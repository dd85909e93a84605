/*
 * getImei keeps its result in sImei until initCleanImei26 clears it on API 26 and above, after
 * which the next call reads ANDROID_ID again. The generated ids live in SharedPreferences, so they
 * survive restarts but are lost when the app's data is cleared.
 */
package com.obnetia.framework.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备标识：imei（ANDROID_ID，取不到时用生成并保存的 id）、GUID
 */
public class DcDeviceUtil {

    private static final String PREFS = "dc_device";
    private static String sImei;

    public static String getImei() {
        if (TextUtils.isEmpty(sImei)) {
            String id = Settings.Secure.getString(x.app().getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                id = savedId("device_id");
            }
            sImei = id;
        }
        return sImei;
    }

    public static String getGUIDDeviceId() {
        // Uses the key guid rather than device_id, so this value is separate from the fallback
        // imei.
        return savedId("guid");
    }

    /** Android 8.0（API 26）及以上清掉缓存的 imei，下次重新读取 */
    public static void initCleanImei26() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sImei = null;
        }
    }

    // 首次生成 UUID 并保存，之后一直返回同一个
    private static String savedId(String key) {
        SharedPreferences sp = x.app().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = sp.getString(key, "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            // apply writes to disk asynchronously; the new id is returned from memory straight
            // away.
            sp.edit().putString(key, id).apply();
        }
        return id;
    }
}
