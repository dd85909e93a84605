/*
 * Chooses which shell activity an intent will launch. The class name in the intent's "activity"
 * extra is checked against a fixed list. On a match the intent is retargeted to
 * DcPluginExActivity, otherwise to DcPluginActivity. The list is built on first lookup and kept in
 * the singleton.
 */
package com.prilelor.plugin.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obnetia.framework.util.DcLogUtil;

import java.util.ArrayList;
import java.util.List;

public class DcPluginExActivityHandler {
    private static final DcPluginExActivityHandler ourInstance = new DcPluginExActivityHandler();

    public static DcPluginExActivityHandler getInstance() {
        return ourInstance;
    }

    private DcPluginExActivityHandler() {
    }

    private List<String> pluginExActivtys = null;

    public void startPluginActivity(Context context, Intent intent) {
        String activityName = intent.getStringExtra("activity");
        DcLogUtil.d("跳转activity:" + activityName);

        // Without the extra, the intent keeps its original target and extras untouched.
        if (TextUtils.isEmpty(activityName)) {
            return;
        }

        if (isPluginExActivty(activityName)) {
            DcLogUtil.d("进入acitivyt :  DcPluginExActivity");
            // setClass replaces only the component, so the "activity" extra stays on the intent
            // for the shell.
            intent.setClass(context, DcPluginExActivity.class);
        } else {
            DcLogUtil.d("进入acitivyt :  DcPluginActivity");
            intent.setClass(context, DcPluginActivity.class);
        }
    }

    private boolean isPluginExActivty(String activityName) {
        // Built once; getPluginExActivtysAuto always returns a list, so later calls reuse it.
        if (pluginExActivtys == null) {
            pluginExActivtys = getPluginExActivtysAuto();
        }

        if (pluginExActivtys != null) {
            return pluginExActivtys.contains(activityName);
        }

        return false;
    }

    /**
     * Full class names, compared by exact string equality through contains.
     */
    private List<String> getPluginExActivtysAuto() {
        List<String> pluginExActivtys = new ArrayList<>();

        //极验一键登录页面
        pluginExActivtys.add("com.geetest.onelogin.activity.OneLoginActivity");
        pluginExActivtys.add("com.geetest.onelogin.activity.OneLoginWebActivity");

        //崩溃页面
        pluginExActivtys.add("com.obnetia.framework.handler.crashact.DcCrashActivity");

        //闪屏页面
        pluginExActivtys.add("com.obnetia.framework.agent.DcSplashActivty");

        return pluginExActivtys;
    }
}
