/*
 * Declares a statistics and ad-media reporting module: two Context-taking initializers,
 * pause/resume and permission hooks, and one method per game event. payEvent takes a JSONObject
 * and a session flag, registerEvent a login type and success flag.
 */
package com.prilelor.Sinterface;

import android.content.Context;

import org.json.JSONObject;

public interface ISdkStatistticInterface {
    //初始化SDK,参数为需要上下文对象
    void initStatistics(Context context);

    //初始化广告平台SDK
    void initMedia(Context context);

    //动作记录检测
    void logAction(String string);

    //生命周期检测
    public void eventOnPause(Context context);

    public void eventOnResume(Context context);

    //权限回调
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    //创角
    void createRoleEvent();

    //登出
    void exitGameEvent();

    //角色升级
    void roleUpEvent();

    //支付
    void payEvent(JSONObject jsonObject, boolean isSessionAction);

    //注册
    void registerEvent(String loginType, boolean isAllSuccess);

    //进入游戏
    void enterGameEvent();
}
