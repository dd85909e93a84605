/*
 * Reads Build.SUPPORTED_ABIS, logs the whole list and returns its first entry, the platform's most
 * preferred ABI; on a 64-bit ARM phone listing arm64-v8a and armeabi-v7a that is "arm64-v8a".
 */
package com.prilelor.plugin.utils;

import android.content.Context;
import android.os.Build;

import com.obnetia.framework.util.DcLogUtil;

import java.util.Arrays;

public class ApkInfoUtil {

    /**
     * 当前设备首选的ABI, 即插件apk里 lib/ 下要释放的目录名
     * (arm64-v8a, armeabi-v7a, x86_64, x86 ...)
     */
    public static String chooseByX86andArm(Context context) {
        String[] abis = Build.SUPPORTED_ABIS;
        DcLogUtil.d("ApkInfoUtil", "supported abis " + Arrays.toString(abis));
        return abis[0];
    }
}
