/*
 * Turns each game event into a flat string map and posts it to the event/log endpoint without
 * waiting for or checking the reply. The public methods only choose an event name and extra pairs.
 * send adds game_id and uid from PrileLorConfig at call time, so events fired before sUid is set
 * carry an empty uid. initStatistics, initMedia and onRequestPermissionsResult only write a log
 * line.
 */
package com.obnetia.framework.plugin;

import android.content.Context;

import com.obnetia.framework.PrileLorConfig;
import com.obnetia.framework.bean.DcRoleParam;
import com.obnetia.framework.funHttp.httputil.DcHttp;
import com.obnetia.framework.funHttp.httputil.HttpContract;
import com.obnetia.framework.util.DcLogUtil;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 游戏事件统计：每个事件作为一条记录上报到 SDK 服务器（event/log）
 */
public class DcStatisticsPlugin {

    private static DcStatisticsPlugin sInstance;

    public static DcStatisticsPlugin getInstance() {
        if (sInstance == null) {
            sInstance = new DcStatisticsPlugin();
        }
        return sInstance;
    }

    public void initStatistics(Context context) {
        DcLogUtil.d("initStatistics");
    }

    public void initMedia(Context context) {
        DcLogUtil.d("initMedia");
    }

    public void eventOnResume(Context context) {
        send("resume");
    }

    public void eventOnPause(Context context) {
        send("pause");
    }

    public void createRoleEvent() {
        send("create_role");
    }

    // 带上游戏给的角色信息
    public void createRoleEvent(DcRoleParam roleParam) {
        send("create_role", "data", roleParam.toJsonString());
    }

    public void enterGameEvent() {
        send("enter_game");
    }

    // 带上游戏给的角色信息
    public void enterGameEvent(DcRoleParam roleParam) {
        send("enter_game", "data", roleParam.toJsonString());
    }

    public void roleUpEvent() {
        send("role_up");
    }

    // 带上游戏给的角色信息
    public void roleUpEvent(DcRoleParam roleParam) {
        send("role_up", "data", roleParam.toJsonString());
    }

    public void exitGameEvent() {
        send("exit_game");
    }

    public void logAction(String accountInfo) {
        send("action", "data", accountInfo);
    }

    public void registerEvent(String method, boolean isSuccess) {
        // For example, registerEvent("phone", true) sends event=register, type=phone and
        // success=1, plus game_id and uid.
        send("register", "type", method, "success", isSuccess ? "1" : "0");
    }

    public void payEvent(JSONObject jsonObject, boolean isSuccess) {
        // A null object is sent as an empty data value rather than the text null.
        send("pay", "data", jsonObject == null ? "" : jsonObject.toString(), "success", isSuccess ? "1" : "0");
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        DcLogUtil.d("onRequestPermissionsResult: " + requestCode);
    }

    // 组装一条事件记录（event、game_id、uid 加上事件自己的键值对）并上报
    private void send(String event, String... keyValues) {
        Map<String, String> params = new HashMap<>();
        // Fixed keys go in first, so a pair using event, game_id or uid would overwrite them.
        params.put("event", event);
        params.put("game_id", PrileLorConfig.JYSL_GAMEID == null ? "" : PrileLorConfig.JYSL_GAMEID);
        params.put("uid", PrileLorConfig.sUid == null ? "" : PrileLorConfig.sUid);
        // Pairs are read as key then value. A trailing odd key is ignored because i + 1 must be in
        // range, and a null value is sent as empty.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        }
        DcLogUtil.d("event: " + params);
        // No callback is given, so failures are dropped apart from DcHttp's own log line.
        DcHttp.post(HttpContract.SDK_EVENT, params, null);
    }
}
