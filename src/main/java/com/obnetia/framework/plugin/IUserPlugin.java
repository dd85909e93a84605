/*
 * Base class for user plugins in which every hook has an empty default. A subclass overrides only
 * what its channel needs, and every other hook silently does nothing. The hooks cover app and
 * activity lifecycle, login and logout, role milestones, floating and tip views, and policy pages.
 * The built-in plugin in DcUser overrides just login and logout.
 */
package com.obnetia.framework.plugin;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.obnetia.framework.callback.DcResultCallback;

import java.util.SortedMap;

import org.json.JSONObject;

/**
 * 用户插件：渠道插件覆写需要的方法，其余为空实现
 */
public abstract class IUserPlugin {

    public void attachBaseContext(Context context) {
    }

    public void applicationOnCreate(Context context) {
    }

    public void initPushSDK(Context context) {
    }

    /**
     * The name is IninSDK as written. A subclass must match this exact spelling, since a
     * differently spelled method would not override it.
     */
    public void IninSDK() {
    }

    public void initChannelSDK() {
    }

    public void login() {
    }

    public void logout() {
    }

    public void CheckUpdateStart() {
    }

    public void CheckUpdateFinish() {
    }

    public void ClickEnterGameButton() {
    }

    public void arriveRole() {
    }

    public void createRole() {
    }

    public void enterGame() {
    }

    public void roleUpLevel() {
    }

    public void getCertificationInfo() {
    }

    public void openIdCheck() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onRestart() {
    }

    /**
     * The only hook with a result; unless a subclass overrides it, false is returned for every
     * back press.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void showFloat() {
    }

    public void closeFloat() {
    }

    /**
     * The default ignores the callback, so a plugin that needs to report results must override
     * this or use DcUserCallback.
     */
    public void setResultCallback(DcResultCallback resultCallback) {
    }

    public void showTips(boolean show) {
    }

    public void showMarqueeView(JSONObject obj) {
    }

    public void Guestionnaire(SortedMap<String, String> params) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void OpenRedPacket() {
    }

    public void openPrivacyPolicy() {
    }

    public void openUserAgreement() {
    }

    public void showHealthTip() {
    }

    public void closeHealthTip() {
    }
}
