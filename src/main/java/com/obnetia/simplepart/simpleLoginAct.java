/*
 * Posts account login and registration requests to the SDK server through DcHttp, both carrying
 * the same four parameters, with an extra code field for registration. A successful login saves
 * the account to preferences and to a file, sets the global uid and token, hands the server data
 * to the public plugin, and then reports code 3. A successful registration records a statistics
 * event, tells the caller, and then logs in at once with the same credentials. Login failures go
 * through AccountCallback's shared handling.
 */
package com.obnetia.simplepart;

import android.content.Context;
import android.widget.Toast;

import com.obnetia.framework.PrileLorConfig;
import com.obnetia.framework.funHttp.httputil.DcHttp;
import com.obnetia.framework.funHttp.httputil.HttpContract;
import com.obnetia.framework.plugin.DcStatisticsPlugin;
import com.obnetia.framework.util.AppUtil;
import com.obnetia.framework.util.UserData;
import com.obnetia.framework.util.UserDateCacheUtil;
import com.obnetia.openapi.JyslSDK;
import com.prilelor.Sinterface.SdkCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 简易渠道的账号登录、注册：请求SDK服务端，登录成功后保存账号并以 code 3 通知游戏，登录失败时 code 4
 */
public class simpleLoginAct {
    private static simpleLoginAct sInstance;

    /**
     * login is static; an instance is needed only for registerDc.
     */
    public static simpleLoginAct getInstance() {
        if (sInstance == null) {
            sInstance = new simpleLoginAct();
        }
        return sInstance;
    }

    public static void login(final Context context, final String name, final String pwd, final boolean isMobile) {
        DcHttp.post(HttpContract.SDK_LOGIN, accountParams(name, pwd), new AccountCallback(context) {
            @Override
            public void onSuccess(JSONObject data) {
                // optString returns "" for an absent key, so a missing uid or token is saved and
                // reported as an empty string and does not fail.
                String uid = data.optString("uid");
                String token = data.optString("token");
                UserDateCacheUtil.saveLoginUser(context, name, pwd, uid, token, isMobile);
                // The time is Unix seconds: 1234567 ms becomes "1234". login_type is "mobile" or
                // "account".
                AppUtil.saveDatatoFile(new UserData(uid, name, name, pwd, "", token,
                        String.valueOf(System.currentTimeMillis() / 1000), true, "", "", "",
                        isMobile ? "mobile" : "account"));
                // Set before the game is notified, so code that reads PrileLorConfig during the
                // code 3 callback sees the new values.
                PrileLorConfig.sUid = uid;
                PrileLorConfig.sToken = token;
                JyslSDK.getInstance().getPublicPlugin().loginSuccessData(data);

                JSONObject user = new JSONObject();
                try {
                    user.put("user_id", uid);
                    user.put("token", token);
                    user.put("username", name);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // State is 1 while the code is 3. The user object carries user_id, token and
                // username.
                JyslSDK.getInstance().getResultCallback().onResult(3, JyslSDK.result(1, user, "登录成功"));
            }
        });
    }

    public void registerDc(final Context context, final String name, final String pwd, String code,
                           final boolean isMobile, final RegisterCallBack callBack) {
        Map<String, String> params = accountParams(name, pwd);
        // Added to the mutable map returned by accountParams.
        params.put("code", code);
        DcHttp.post(HttpContract.SDK_REGISTER, params, new AccountCallback(context) {
            @Override
            public void onSuccess(JSONObject data) {
                DcStatisticsPlugin.getInstance().registerEvent("account", true);
                // The caller hears of success before the login request is posted. The login
                // outcome then reaches the game as code 3 or 4.
                callBack.onSuccess(true, "注册成功");
                login(context, name, pwd, isMobile);
            }

            @Override
            public void onFail(JSONObject result) {
                DcStatisticsPlugin.getInstance().registerEvent("account", false);
                Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static Map<String, String> accountParams(String name, String pwd) {
        Map<String, String> params = new HashMap<>();
        params.put("username", name);
        params.put("password", pwd);
        params.put("game_id", PrileLorConfig.JYSL_GAMEID);
        params.put("partner_id", PrileLorConfig.JYSL_PARTNERID);
        return params;
    }

    /**
     * 登录、注册共用：登录失败时提示服务端的 msg，并以 code 4 通知游戏（登录界面已关闭，游戏可重新调起登录）；
     * 注册失败只提示，注册界面还开着
     */
    private abstract static class AccountCallback implements SdkCallback {
        private final Context mContext;

        AccountCallback(Context context) {
            mContext = context;
        }

        @Override
        public void onSuccess(JSONArray data) {
        }

        @Override
        public void onFail(JSONObject result) {
            Toast.makeText(mContext, result.optString("msg"), Toast.LENGTH_SHORT).show();
            // Sends the raw server JSON to the game without wrapping it with JyslSDK.result.
            JyslSDK.getInstance().getResultCallback().onResult(4, result);
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * registerDc calls this only on success, passing true and a message.
     */
    public interface RegisterCallBack {
        void onSuccess(boolean b, String msg);
    }
}
