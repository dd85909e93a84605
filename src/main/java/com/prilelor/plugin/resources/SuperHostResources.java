/*
 * Builds a separate Resources for one plugin apk on every get() call. A fresh AssetManager,
 * created by reflection, gets the apk path through the hidden addAssetPath method. The result
 * takes the host's display metrics and configuration as they are at that moment.
 */
package com.prilelor.plugin.resources;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.IOException;
import java.lang.reflect.Method;

/**
 * 插件apk自己的Resources: 新建一个AssetManager, 加入插件apk路径,
 * 屏幕参数和配置沿用宿主的。
 */
public class SuperHostResources {
    private final Context mContext;
    private final String mApkPath;

    public SuperHostResources(Context context, String apkPath) {
        this.mContext = context;
        this.mApkPath = apkPath;
    }

    public Resources get() throws Exception {
        AssetManager assetManager = AssetManager.class.newInstance();
        // Reflection failures (missing method, access, invocation) leave get() unchanged, since it
        // declares throws Exception.
        Method addAssetPath = AssetManager.class.getMethod("addAssetPath", String.class);
        // 返回0表示该路径无法作为资源包打开
        int cookie = (Integer) addAssetPath.invoke(assetManager, mApkPath);
        if (cookie == 0) {
            throw new IOException("插件资源加载失败: " + mApkPath);
        }
        Resources hostResources = mContext.getResources();
        return new Resources(assetManager, hostResources.getDisplayMetrics(),
                hostResources.getConfiguration());
    }
}
