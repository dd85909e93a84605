/*
 * Singleton that creates the one-click login plugin by reflection once, in its constructor, and
 * forwards init, open and dismiss calls to it. Each call is skipped when loading failed.
 */
package com.obnetia.framework.plugin;

import android.content.Context;

import com.obnetia.framework.util.DcLogUtil;
import com.prilelor.Sinterface.JiYanCallback;

/**
 * 一键登录入口：一键登录插件（依赖运营商一键登录 SDK）按类名反射创建，没有时直接按失败处理
 */
public class DcQuickLg {
    private static final String PLUGIN_CLASS = "com.prilelor.gameapi.JiYan.DcAppPlug_JiYan";
    private static DcQuickLg sInstance;
    private IQuickLgPlugin mPlugin;

    private DcQuickLg() {
        try {
            // A class that loads but does not implement IQuickLgPlugin fails with
            // ClassCastException, which is caught just like a missing class.
            mPlugin = (IQuickLgPlugin) Class.forName(PLUGIN_CLASS).newInstance();
        } catch (Exception | LinkageError e) {
            // 没有打包一键登录 SDK 时插件类加载不了
            DcLogUtil.e("一键登录插件加载失败 " + PLUGIN_CLASS + " " + e);
        }
    }

    public static synchronized DcQuickLg getInstance() {
        if (sInstance == null) {
            sInstance = new DcQuickLg();
        }
        return sInstance;
    }

    public void initAppPlug(Context context) {
        if (mPlugin != null) {
            mPlugin.initAppPlug(context);
        }
    }

    public void openLoginAuth(JiYanCallback listener) {
        if (mPlugin == null) {
            // fail is called synchronously on the caller's thread, so the listener must not be
            // null.
            listener.fail();
            return;
        }
        mPlugin.openLoginAuth(listener);
    }

    public void dismissAuthActivity() {
        if (mPlugin != null) {
            mPlugin.dismissAuthActivity();
        }
    }
}
