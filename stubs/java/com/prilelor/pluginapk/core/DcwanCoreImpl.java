/*
 * Stand-in for the core class com.prilelor.pluginapk.core.DcwanCoreImpl of the SDK plugin apk (SDK_6.1.1.3.apk),
 * which is not in this repo. Own code: a singleton with the methods Apiugins calls by name (same parameter types);
 * each one only logs what it got with android.util.Log, tag "DcwanCoreImpl" (tests read ShadowLog).
 */
package com.prilelor.pluginapk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.SortedMap;

public class DcwanCoreImpl {
    private static final String TAG = "DcwanCoreImpl";
    private static DcwanCoreImpl sInstance;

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
    }

    public void initChannelSDK() {
        Log.d(TAG, "initChannelSDK");
    }

    public void login(Context context) {
        Log.d(TAG, "login " + context);
    }

    public void pay(String json) {
        Log.d(TAG, "pay " + json);
    }

    public void logout() {
        Log.d(TAG, "logout");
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
    }

    public void openUserAgreement() {
        Log.d(TAG, "openUserAgreement");
    }

    public void showHealthTip() {
        Log.d(TAG, "showHealthTip");
    }

    public void closeHealthTip() {
        Log.d(TAG, "closeHealthTip");
    }
}
