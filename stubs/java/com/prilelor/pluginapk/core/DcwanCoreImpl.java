/*
 * Stand-in for the core class com.prilelor.pluginapk.core.DcwanCoreImpl of the SDK plugin apk (SDK_6.1.1.3.apk),
 * which is not in this repo, and for the plugin's sign-in and billing services. Own code: a singleton with the methods
 * Apiugins calls by name (same parameter types); each one logs what it got with android.util.Log, tag "DcwanCoreImpl"
 * (tests read ShadowLog). As a plugin does, it works through the host services (ISdkInner, ISdkJiYanInterface,
 * ISdkUserDate, ISdkStatistticInterface, created by class name) and answers the game through DcUserCallback:
 * IninSDK starts its service through ProxyService; login signs in by one-click login when that is on, else as this
 * device's guest (account computed from that input, new token each time; code 3); logout answers 7; pay answers
 * unpaid (11) unless a test's own call marked the next pay paid (9); openIdCheck answers 17 (not verified unless a
 * test's call says so); the agreement and privacy calls open its page DcPluginPage.
 */
package com.prilelor.pluginapk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.obnetia.framework.host.DcUserCallback;
import com.obnetia.framework.util.UserData;
import com.obnetia.openapi.JyslSDK;
import com.prilelor.Sinterface.ISdkInner;
import com.prilelor.Sinterface.ISdkJiYanInterface;
import com.prilelor.Sinterface.ISdkStatistticInterface;
import com.prilelor.Sinterface.ISdkUserDate;
import com.prilelor.Sinterface.JiYanCallback;
import com.prilelor.pluginapk.page.DcPluginPage;
import com.prilelor.pluginapk.service.DcPluginService;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.SortedMap;
import java.util.UUID;

public class DcwanCoreImpl {
    private static final String TAG = "DcwanCoreImpl";
    private static DcwanCoreImpl sInstance;
    private final ISdkInner mInner = host("ProxyImpl");
    private final ISdkJiYanInterface mJiYan = host("ProxJiYanLoginImpl");
    private final ISdkUserDate mUserDate = host("ProxyUserDateImpl");
    private final ISdkStatistticInterface mStatistics = host("ProxyIStatisticsImpl");
    private Activity mActivity;
    private boolean mNextPayPaid;
    private boolean mVerified;

    public static DcwanCoreImpl getInstance() {
        if (sInstance == null) {
            sInstance = new DcwanCoreImpl();
        }
        return sInstance;
    }

    public void attachBaseContext(Context context, Application application) {
        Log.d(TAG, "attachBaseContext " + context + " " + application);
    }

    public void applicationOnCreate(Context context, Application application) {
        Log.d(TAG, "applicationOnCreate " + context + " " + application);
    }

    public void IninSDK(Activity activity) {
        Log.d(TAG, "IninSDK " + activity);
        mActivity = activity;
        activity.startService(new Intent().setClassName(activity, "com.prilelor.plugin.server.ProxyService")
                .putExtra("serviceName", DcPluginService.class.getName()));
    }

    public void initChannelSDK() {
        Log.d(TAG, "initChannelSDK");
    }

    public void login(Context context) {
        Log.d(TAG, "login " + context);
        if ("0".equals(mInner.getDcConfig("JYSL_JY_APP_STATUS"))
                || TextUtils.isEmpty((String) mInner.getDcConfig("JYSL_PLUG_APPID_JIYAN"))) {
            signIn("guest", mInner.getGUIDDeviceId());
            return;
        }
        mJiYan.initAppPlug(context);
        mJiYan.openLoginAuth(new JiYanCallback() {
            @Override
            public void getPhone(String status, SortedMap<String, String> params) {
                if ("200".equals(status)) {
                    signIn("phone", params.get("token"));
                } else {
                    fail();
                }
            }

            @Override
            public void fail() {
                signIn("guest", mInner.getGUIDDeviceId());
            }
        });
    }

    public void pay(String json) {
        Log.d(TAG, "pay " + json);
        boolean paid = mNextPayPaid;
        mNextPayPaid = false;
        try {
            JSONObject order = new JSONObject(json);
            mStatistics.payEvent(order, paid);
            JSONObject data = new JSONObject().put("cp_bill", order.optString("cp_bill"));
            DcUserCallback.onResult(paid ? 9 : 11,
                    JyslSDK.result(paid ? 1 : -1, data, paid ? "支付成功" : "支付失败"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void logout() {
        Log.d(TAG, "logout");
        DcUserCallback.onResult(7, JyslSDK.result(1, new JSONObject(), "登出成功"));
    }

    public void CheckUpdateStart() {
        Log.d(TAG, "CheckUpdateStart");
    }

    public void CheckUpdateFinish() {
        Log.d(TAG, "CheckUpdateFinish");
    }

    public void ClickEnterGameButton() {
        Log.d(TAG, "ClickEnterGameButton");
    }

    public void arriveRole() {
        Log.d(TAG, "arriveRole");
    }

    public void createRole() {
        Log.d(TAG, "createRole");
    }

    public void enterGame() {
        Log.d(TAG, "enterGame");
    }

    public void roleUpLevel() {
        Log.d(TAG, "roleUpLevel");
    }

    public void openIdCheck() {
        Log.d(TAG, "openIdCheck");
        try {
            JSONObject state = new JSONObject().put("is_verified", mVerified ? 1 : 0);
            DcUserCallback.onResult(17, JyslSDK.result(1, state, "实名认证"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void getCertificationInfo() {
        Log.d(TAG, "getCertificationInfo");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate " + savedInstanceState);
    }

    public void onStart() {
        Log.d(TAG, "onStart");
    }

    public void onPause() {
        Log.d(TAG, "onPause");
    }

    public void onResume() {
        Log.d(TAG, "onResume");
    }

    public void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent " + intent);
    }

    public void onStop() {
        Log.d(TAG, "onStop");
    }

    public void onDestroy() {
        Log.d(TAG, "onDestroy");
    }

    public void onRestart() {
        Log.d(TAG, "onRestart");
    }

    public void onBackPressed() {
        Log.d(TAG, "onBackPressed");
    }

    public void onSaveInstanceState(Bundle outState) {
        Log.d(TAG, "onSaveInstanceState " + outState);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Log.d(TAG, "onConfigurationChanged " + newConfig);
    }

    public void showFloat() {
        Log.d(TAG, "showFloat");
    }

    public void closeFloat() {
        Log.d(TAG, "closeFloat");
    }

    public void showTips(boolean tips) {
        Log.d(TAG, "showTips " + tips);
    }

    public void showMarqueeView(JSONObject jsonObject) {
        Log.d(TAG, "showMarqueeView " + jsonObject);
    }

    public void Guestionnaire(SortedMap<String, String> params) {
        Log.d(TAG, "Guestionnaire " + params);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions)
                + " " + Arrays.toString(grantResults));
    }

    public void openPrivacyPolicy() {
        Log.d(TAG, "openPrivacyPolicy");
        openPage("privacy_policy");
    }

    public void openUserAgreement() {
        Log.d(TAG, "openUserAgreement");
        openPage("user_agreement");
    }

    public void showHealthTip() {
        Log.d(TAG, "showHealthTip");
    }

    public void closeHealthTip() {
        Log.d(TAG, "closeHealthTip");
    }

    /** Test hook: the next pay is answered paid. */
    public void markNextPayPaid() {
        mNextPayPaid = true;
    }

    /** Test hook: the player's real-name state. */
    public void setVerified(boolean verified) {
        mVerified = verified;
    }

    @SuppressWarnings("unchecked")
    private <T> T host(String name) {
        try {
            return (T) getClass().getClassLoader().loadClass("com.obnetia.framework.host." + name).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs the player in with an account computed from the key, saves it and answers code 3. */
    private void signIn(String kind, String key) {
        String uid = String.valueOf(key.hashCode() & 0x7fffffff);
        String username = kind + "_" + uid;
        String token = UUID.randomUUID().toString().replace("-", "");
        mInner.setDcConfig("sUid", uid);
        mInner.setDcConfig("sToken", token);
        try {
            mUserDate.saveDatatoFile(new UserData(uid, username, username, "", "", token,
                    String.valueOf(System.currentTimeMillis() / 1000), true, "", "", "", kind).toString());
            JSONObject user = new JSONObject().put("user_id", uid).put("token", token).put("username", username);
            DcUserCallback.onResult(3, JyslSDK.result(1, user, "登录成功"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void openPage(String page) {
        mActivity.startActivity(new Intent(mActivity, DcPluginPage.class).putExtra("page", page));
    }
}
