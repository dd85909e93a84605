/*
 * Implements ISdkStatistticInterface by forwarding every call, with its arguments unchanged, to
 * the DcStatisticsPlugin singleton, so this class holds no state of its own and any ordering
 * rules, such as initializing before sending events, are those of DcStatisticsPlugin. Lifecycle
 * hooks (resume, pause, permission results) and game events (role creation, entering, leveling,
 * exiting, registration, login and payment) all take this same path.
 */
package com.obnetia.framework.host;

import android.content.Context;

import com.obnetia.framework.plugin.DcStatisticsPlugin;
import com.prilelor.Sinterface.ISdkStatistticInterface;

import org.json.JSONObject;

/**
 * 本类作用：客户端接口回调实现类
 */

public class ProxyIStatisticsImpl implements ISdkStatistticInterface{
    @Override
    public void initStatistics(Context context) {
        DcStatisticsPlugin.getInstance().initStatistics(context);
    }

    @Override
    public void initMedia(Context context) {
        DcStatisticsPlugin.getInstance().initMedia(context);
    }


    @Override
    public void eventOnResume(Context context) {
        DcStatisticsPlugin.getInstance().eventOnResume(context);
    }

    @Override
    public void eventOnPause(Context context) {
        DcStatisticsPlugin.getInstance().eventOnPause(context);
    }

    @Override
    public void createRoleEvent() {
        DcStatisticsPlugin.getInstance().createRoleEvent();
    }

    @Override
    public void enterGameEvent() {
        DcStatisticsPlugin.getInstance().enterGameEvent();
    }

    @Override
    public void roleUpEvent() {
        DcStatisticsPlugin.getInstance().roleUpEvent();
    }

    @Override
    public void exitGameEvent() {
        DcStatisticsPlugin.getInstance().exitGameEvent();
    }

    @Override
    public void logAction(String accountInfo) {
        DcStatisticsPlugin.getInstance().logAction(accountInfo);
    }

    @Override
    public void registerEvent(String method, boolean is_success) {
        DcStatisticsPlugin.getInstance().registerEvent(method,is_success);
    }

    @Override
    public void payEvent(JSONObject jsonObject, boolean isSuccess) {
        // The payment JSON and success flag go through as-is; no fields are checked or copied
        // here.
        DcStatisticsPlugin.getInstance().payEvent(jsonObject,isSuccess);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the raw permission arrays; permissions and grantResults are index-aligned as in
        // the Android callback.
        DcStatisticsPlugin.getInstance().onRequestPermissionsResult(requestCode,permissions,grantResults);
    }


}
