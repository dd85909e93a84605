/*
 * Declares the full surface of a channel SDK plug-in. It covers initialization, login and logout,
 * payment from a data string, role events, update checks, the floating window, anti-addiction
 * tips, marquee notices and pages for real-name check, privacy policy and user agreement. A block
 * of methods repeats Activity lifecycle entry points so a game can forward each callback.
 * isSupportPlugin lets callers ask whether plug-in features are available.
 */
package com.prilelor.Sinterface;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.SortedMap;

import org.json.JSONObject;

/**
 * 特殊功能sdk模块插件 功能声明
 */

public interface SQSdkInterface {
    //渠道初始化
    public void initChannelSDK();
    //登录
    public void login(Context context);
    //登出
    public void logout();
    //支付
    void pay(String payData);
    //创角
    public void createRole();
    //进入游戏
    public void enterGame();
    //角色升级
    public void roleUpLevel();
    //抵达新角色（注册）
    public void arriveRole();
    //是否支持插件
    public boolean isSupportPlugin();
    //初始化本sdk
    void IninSDK(Activity activity);
    //检查更新开始
    void CheckUpdateStart();
    //检查更新结束
    void CheckUpdateFinish();
    //显示浮窗
    void showFloat();
    //关闭浮窗
    void closeFloat();
    //问卷调查回调
    public void Guestionnaire(SortedMap<String, String> info);
    //点击进入游戏按钮回调
    public void ClickEnterGameButton();
    //检查防沉迷信息回调
    public void getCertificationInfo();
    //显示防沉迷
    public void showHealthTip();
    //关闭防沉迷弹窗
    public void closeHealthTip();
    //！！！ 以下为适配游戏生命周期使用
    public void onCreate(Bundle bundle);
    /**
     * Activity-level forwards; each takes the same arguments as the Activity callback it is named
     * after.
     */
    public void onStart();
    public void onResume();
    public void onPause();
    public void onStop();
    public void onDestroy();
    public void onActivityResult(int requestCode, int resultCode, Intent data);
    /**
     * Application-level entries: unlike the Activity forwards, these receive both a Context and
     * the Application object.
     */
    public void attachBaseContext(Context base, Application app);
    public void applicationOnCreate(Context application, Application applications);
    public void onRestart();
    /**
     * onNewIntent delivers the new Intent as a parameter.
     */
    public void onNewIntent(Intent intent);
    public void onConfigurationChanged(Configuration newConfig);
    /**
     * onSaveInstanceState is handed the Bundle being saved, so an implementation can add its own
     * state to it.
     */
    public void onSaveInstanceState(Bundle outState);
    //后台权限申请返回方法
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    //！！！ 以上为适配游戏生命周期使用
    //返回键处理
    boolean onBackPressed();
    //自定义测试接口
    public void showTips(boolean isTest);
    //显示告示滚动栏
    public void showMarqueeView(JSONObject object);
    //打开实名认证
    public void openIdCheck();
    //打开隐私政策
    public void openPrivacyPolicy();
    //打开完整服务协议页面
    public void openUserAgreement();

}
