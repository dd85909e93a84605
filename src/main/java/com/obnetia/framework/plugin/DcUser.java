/*
 * Singleton that gives the rest of the SDK one IUserPlugin. That is either a channel plugin loaded
 * by class name, or a built-in plugin created the first time getPlugin finds none.
 */
package com.obnetia.framework.plugin;

import com.obnetia.framework.PrileLorConfig;
import com.obnetia.framework.util.DcLogUtil;
import com.obnetia.openapi.JyslSDK;
import com.obnetia.simplepart.date.IEvent;
import com.obnetia.simplepart.manager.LoginManager;

import org.json.JSONObject;

/**
 * 用户功能入口：设置了渠道插件时由插件处理，否则由SDK自带的简易渠道处理
 */
public class DcUser {
    private static DcUser sInstance;
    private IUserPlugin mPlugin;

    public static synchronized DcUser getInstance() {
        if (sInstance == null) {
            sInstance = new DcUser();
        }
        return sInstance;
    }

    public void setPlugin(String className) {
        try {
            // On failure mPlugin is left as it was, so getPlugin falls back to the built-in plugin
            // if nothing was loaded before.
            mPlugin = (IUserPlugin) Class.forName(className).newInstance();
        } catch (Exception e) {
            DcLogUtil.e("用户插件加载失败 " + className);
        }
    }

    /**
     * Once created, the fallback stays until a later successful setPlugin replaces it.
     */
    public IUserPlugin getPlugin() {
        if (mPlugin == null) {
            mPlugin = new SimpleUserPlugin();
        }
        return mPlugin;
    }

    /**
     * SDK自带的简易渠道：账号登录、注册界面，登出时清除会话
     */
    private static class SimpleUserPlugin extends IUserPlugin implements IEvent {
        @Override
        public void login() {
            // Passes itself as the IEvent listener, which is how callEvent below receives the
            // login screen's events.
            LoginManager.login(JyslSDK.getInstance().getActivity(), this);
        }

        @Override
        public void logout() {
            PrileLorConfig.sUid = "";
            PrileLorConfig.sToken = "";
            // The session is cleared before the game is notified with code 7, so the callback
            // already sees an empty uid and token.
            JyslSDK.getInstance().getResultCallback().onResult(7, JyslSDK.result(1, new JSONObject(), "登出成功"));
        }

        @Override
        public void callEvent(int type, String name, String pwd) {
            // Only type 0 is handled, and it is reported as code 4; other event types are ignored
            // here.
            if (type == 0) {
                JyslSDK.getInstance().getResultCallback().onResult(4, JyslSDK.result(0, new JSONObject(), "取消登录"));
            }
        }
    }
}
