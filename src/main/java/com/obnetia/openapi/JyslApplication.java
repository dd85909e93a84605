/*
 * At attachBaseContext, records itself in x, loads the plugin through DcPluginManager, runs the
 * public plugin's initChannel and passes the base context to the user plugin. In onCreate it
 * pushes the properties map to DcCore and forwards onCreate to the user plugin.
 */
package com.obnetia.openapi;

import android.app.Application;
import android.content.Context;

import com.obnetia.framework.host.DcCore;
import com.obnetia.framework.plugin.DcUser;
import com.obnetia.framework.util.PlatformConfig;
import com.obnetia.framework.util.x;
import com.prilelor.plugin.manager.DcPluginManager;
import com.prilelor.plugin.model.Plugin;

/**
 * 游戏的 Application：加载SDK插件，由公共插件选择用户与支付插件
 */
public class JyslApplication extends Application {
    public static Plugin mPlugin;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set first so that later code reading x.app(), such as PlatformConfig, sees this
        // Application.
        x.init(this);
        mPlugin = DcPluginManager.getInstance(this).loadPlugin();
        JyslSDK.getInstance().getPublicPlugin().initChannel();
        DcUser.getInstance().getPlugin().attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DcCore.setSdkConfig(PlatformConfig.getInstance().getMap());
        DcUser.getInstance().getPlugin().applicationOnCreate(this);
    }
}
