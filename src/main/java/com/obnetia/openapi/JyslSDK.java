/*
 * Singleton facade that the game calls. User, float-window, agreement and lifecycle calls go to
 * whichever user plugin DcUser returns. Role events go to DcStatisticsPlugin first, payment goes
 * to DcPay, and page starts, resources and class loaders go to Apiugins. init stores the activity,
 * pushes the config and the stored result callback into the user plugin, and posts the init
 * request. Results reach the game through the one DcResultCallback as a numeric code plus a JSON
 * built by result(). setResultCallback must come before init, because init passes the current
 * callback on and the responses call it directly.
 */
package com.obnetia.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.obnetia.framework.PrileLorConfig;
import com.obnetia.framework.bean.DcPayParam;
import com.obnetia.framework.bean.DcRoleParam;
import com.obnetia.framework.callback.DcResultCallback;
import com.obnetia.framework.funHttp.httputil.DcHttp;
import com.obnetia.framework.funHttp.httputil.HttpContract;
import com.obnetia.framework.host.DcCore;
import com.obnetia.framework.plugin.DcOaid;
import com.obnetia.framework.plugin.DcPay;
import com.obnetia.framework.plugin.DcStatisticsPlugin;
import com.obnetia.framework.plugin.DcUser;
import com.obnetia.framework.plugin.IPublicPlugin;
import com.obnetia.framework.plugin.IUserPlugin;
import com.obnetia.framework.util.DcDeviceUtil;
import com.obnetia.framework.util.DcLogUtil;
import com.obnetia.framework.util.PlatformConfig;
import com.prilelor.Sinterface.SdkCallback;
import com.prilelor.gameApi.plugin.DcChangePlugin;
import com.prilelor.plugin.core.Apiugins;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK对游戏的入口。结果通过 DcResultCallback 返回：
 * 1 初始化成功 2 初始化失败 3 登录成功 4 登录失败 7 登出 9 支付成功 11 支付失败 13 支付取消
 * 16/17 实名认证 19 设备信息
 */
public class JyslSDK {
    private static JyslSDK sInstance;
    /**
     * Created together with the singleton. JyslApplication reaches it during attachBaseContext, so
     * it exists before any activity.
     */
    private final IPublicPlugin mPublicPlugin = new DcChangePlugin();
    /**
     * Set only by init, so getActivity returns null before init.
     */
    private Activity mActivity;
    /**
     * The single callback for every result code.
     */
    private DcResultCallback mResultCallback;

    public static synchronized JyslSDK getInstance() {
        if (sInstance == null) {
            sInstance = new JyslSDK();
        }
        return sInstance;
    }

    /**
     * 返回给游戏的数据：{"state":..,"data":{..},"msg"|"error_msg":..}
     */
    public static JSONObject result(int state, JSONObject data, String msg) {
        JSONObject json = new JSONObject();
        try {
            json.put("state", state);
            json.put("data", data);
            json.put(state == 1 ? "msg" : "error_msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Looked up on every call and never cached, so each call uses the plugin DcUser holds at that
     * moment.
     */
    private IUserPlugin userPlugin() {
        return DcUser.getInstance().getPlugin();
    }

    public void init(Activity activity) {
        mActivity = activity;
        // PlatformConfig is a singleton, so this is the same map that JyslApplication.onCreate
        // already gave DcCore.
        DcCore.setSdkConfig(PlatformConfig.getInstance().getMap());
        // Handed to the plugin before its two init calls run.
        userPlugin().setResultCallback(mResultCallback);
        userPlugin().IninSDK();
        userPlugin().initChannelSDK();
        DcOaid.getInstance().startRun();

        Map<String, String> params = new HashMap<>();
        params.put("game_id", PrileLorConfig.JYSL_GAMEID);
        params.put("partner_id", PrileLorConfig.JYSL_PARTNERID);
        params.put("channel_id", DcHttp.getChannelId());
        params.put("imei", DcDeviceUtil.getImei());
        params.put("guid", DcDeviceUtil.getGUIDDeviceId());
        params.put("oaid", DcOaid.getInstance().getOaid());
        // A JSONObject success first gives the data to the public plugin, then reports code 1. A
        // JSONArray success and onComplete do nothing. A failure logs and reports code 2.
        DcHttp.post(HttpContract.SDK_INIT, params, new SdkCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                mPublicPlugin.initSuccessData(data);
                mResultCallback.onResult(1, result(1, data, "初始化成功"));
            }

            @Override
            public void onSuccess(JSONArray data) {
            }

            @Override
            public void onFail(JSONObject data) {
                DcLogUtil.e("初始化失败 " + data);
                // Passes the server JSON as it is, not wrapped by result().
                mResultCallback.onResult(2, data);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public IPublicPlugin getPublicPlugin() {
        return mPublicPlugin;
    }

    public void setResultCallback(DcResultCallback callback) {
        mResultCallback = callback;
    }

    public DcResultCallback getResultCallback() {
        return mResultCallback;
    }

    public Activity getActivity() {
        return mActivity;
    }

    /**
     * Runs inline when already on the main thread. Otherwise it posts to the main looper and
     * returns before the runnable runs.
     */
    public void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    //-------------------------------- 用户 --------------------------------

    public void login() {
        userPlugin().login();
    }

    public void logout() {
        userPlugin().logout();
    }

    /**
     * Each role method logs its statistics event before forwarding. roleParam goes only to
     * statistics; the plugin call takes no arguments.
     */
    public void createRole(DcRoleParam roleParam) {
        DcStatisticsPlugin.getInstance().createRoleEvent(roleParam);
        userPlugin().createRole();
    }

    public void enterGame(DcRoleParam roleParam) {
        DcStatisticsPlugin.getInstance().enterGameEvent(roleParam);
        userPlugin().enterGame();
    }

    public void roleUpLevel(DcRoleParam roleParam) {
        DcStatisticsPlugin.getInstance().roleUpEvent(roleParam);
        userPlugin().roleUpLevel();
    }

    //到达创角页面
    public void arriveRole() {
        DcStatisticsPlugin.getInstance().logAction("arrive_role");
        userPlugin().arriveRole();
    }

    public void logAction(String action) {
        DcStatisticsPlugin.getInstance().logAction(action);
    }

    /**
     * Goes to DcPay and not to the user plugin.
     */
    public void pay(DcPayParam payParam) {
        DcPay.getInstance().pay(payParam);
    }

    public void showFloat() {
        userPlugin().showFloat();
    }

    public void closeFloat() {
        userPlugin().closeFloat();
    }

    public void showTips(boolean show) {
        userPlugin().showTips(show);
    }

    public void showHealthTip() {
        userPlugin().showHealthTip();
    }

    public void closeHealthTip() {
        userPlugin().closeHealthTip();
    }

    public void openPrivacyPolicy() {
        userPlugin().openPrivacyPolicy();
    }

    public void openUserAgreement() {
        userPlugin().openUserAgreement();
    }

    public void openIdCheck() {
        userPlugin().openIdCheck();
    }

    public void getCertificationInfo() {
        userPlugin().getCertificationInfo();
    }

    /**
     * 按方法名调用渠道插件的方法，参数为字符串
     */
    public void operatChannelPluginMethod(String method, String params) {
        try {
            // getMethod finds only a public method, declared or inherited, with exactly one String
            // parameter. For example, ("share", "x") calls share("x") on the plugin. A missing
            // method, blocked access and an exception thrown inside the method all reach the same
            // catch and log the same message.
            userPlugin().getClass().getMethod(method, String.class).invoke(userPlugin(), params);
        } catch (Exception e) {
            DcLogUtil.e("渠道插件没有方法 " + method);
        }
    }

    //-------------------------------- 配置 --------------------------------

    public String getGameId() {
        // Each config getter returns "" when its key is absent. getChannelId reads DcHttp instead
        // of the properties file.
        return PlatformConfig.getInstance().getData("JYSL_GAMEID", "");
    }

    public String getGameKey() {
        return PlatformConfig.getInstance().getData("JYSL_GAMEKEY", "");
    }

    public String getGamePkg() {
        return PlatformConfig.getInstance().getData("JYSL_GAME_PKG", "");
    }

    public String getSdkPartnerid() {
        return PlatformConfig.getInstance().getData("JYSL_PARTNERID", "");
    }

    public String getChannelId() {
        return DcHttp.getChannelId();
    }

    //返回设备信息给研发 code 19
    public void getPhoneDeviceInfo() {
        JSONObject data = new JSONObject();
        try {
            data.put("imei", DcDeviceUtil.getImei());
            data.put("guid", DcDeviceUtil.getGUIDDeviceId());
            data.put("oaid", DcOaid.getInstance().getOaid());
            data.put("model", Build.MODEL);
            data.put("brand", Build.BRAND);
            data.put("os_version", Build.VERSION.RELEASE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses state 1, so the text goes under msg. A JSONException at 655 drops the later keys
        // but still reports code 19.
        mResultCallback.onResult(19, result(1, data, "设备信息"));
    }

    /**
     * 根据系统编译信息判断是否为模拟器
     */
    public boolean isVirtualDevice(Context context) {
        // Checks the build fingerprint, model, manufacturer, hardware and product strings against
        // emulator patterns; one match is enough to return true.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu")
                || Build.PRODUCT.startsWith("sdk");
    }

    //-------------------------------- 插件 --------------------------------

    public Resources getResources(Context context, Resources resources) {
        // Passes the given base Resources or ClassLoader to Apiugins and returns whatever it gives
        // back.
        return Apiugins.getInstance().getResources(resources);
    }

    public ClassLoader getClassLoader(Context context, ClassLoader classLoader) {
        return Apiugins.getInstance().getClassLoader(classLoader);
    }

    public void startActivity(Intent intent) {
        Apiugins.getInstance().startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        Apiugins.getInstance().startActivityForResult(intent, requestCode);
    }

    //-------------------------------- 生命周期 --------------------------------

    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle method forwards one-to-one to the user plugin, so the game's activity has
        // to call it from the matching override.
        userPlugin().onCreate(savedInstanceState);
    }

    public void onStart() {
        userPlugin().onStart();
    }

    public void onResume() {
        userPlugin().onResume();
    }

    public void onPause() {
        userPlugin().onPause();
    }

    public void onStop() {
        userPlugin().onStop();
    }

    public void onDestroy() {
        userPlugin().onDestroy();
    }

    public void onRestart() {
        userPlugin().onRestart();
    }

    public void onNewIntent(Intent intent) {
        userPlugin().onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        userPlugin().onActivityResult(requestCode, resultCode, data);
    }

    public boolean onBackPressed() {
        // Returns the plugin's answer unchanged.
        return userPlugin().onBackPressed();
    }

    public void onSaveInstanceState(Bundle outState) {
        userPlugin().onSaveInstanceState(outState);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        userPlugin().onConfigurationChanged(newConfig);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        userPlugin().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
