/*
 * Implements SQSdkInterface as a thin pass-through to the JyslSDK singleton: login, logout, the
 * floating button and tips, and the start, pause, resume, stop, restart and destroy lifecycle
 * steps are forwarded, while the remaining callbacks are left empty. The class keeps no state, so
 * JyslSDK sees only the lifecycle steps the host actually forwards here; for example onPause
 * reaches JyslSDK only when the host's own onPause invokes it.
 */
package com.obnetia.framework.host;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.obnetia.openapi.JyslSDK;
import com.prilelor.Sinterface.SQSdkInterface;

import java.util.SortedMap;

import org.json.JSONObject;

public class ProxyUserCallBackImpl implements SQSdkInterface {
    @Override
    public void attachBaseContext(Context base, Application application) {

    }

    @Override
    public void applicationOnCreate(Context base, Application application) {

    }

    @Override
    public void IninSDK(Activity context) {

    }

    @Override
    public void initChannelSDK() {

    }

    @Override
    public void login(Context context) {
        // The context argument is dropped because JyslSDK's login is called without arguments.
        JyslSDK.getInstance().login();

    }

    /**
     * Empty: payment data handed to this implementation is dropped, so no payment flow starts from
     * here.
     */
    @Override
    public void pay(String payData) {

    }

    @Override
    public void logout() {
        JyslSDK.getInstance().logout();
    }

    @Override
    public void CheckUpdateStart() {

    }

    @Override
    public boolean isSupportPlugin() {
        // Returns false unconditionally, so callers that branch on plugin support take their
        // non-plugin path.
        return false;
    }

    @Override
    public void CheckUpdateFinish() {

    }

    @Override
    public void ClickEnterGameButton() {

    }

    @Override
    public void arriveRole() {

    }

    @Override
    public void createRole() {

    }

    @Override
    public void enterGame() {

    }

    @Override
    public void roleUpLevel() {

    }

    @Override
    public void openIdCheck() {

    }

    @Override
    public void getCertificationInfo() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Creation, new-intent, save-state and configuration callbacks are not forwarded; through this
     * class JyslSDK first hears of the activity at onStart.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {
        JyslSDK.getInstance().onStart();
    }

    @Override
    public void onPause() {
        JyslSDK.getInstance().onPause();
    }

    @Override
    public void onResume() {
        JyslSDK.getInstance().onResume();
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onStop() {
        JyslSDK.getInstance().onStop();
    }

    @Override
    public void onDestroy() {

        JyslSDK.getInstance().onDestroy();
    }

    @Override
    public void onRestart() {

        JyslSDK.getInstance().onRestart();
    }

    @Override
    public boolean onBackPressed() {
        // Always returns false without consulting JyslSDK.
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void showFloat() {

        JyslSDK.getInstance().showFloat();
    }

    @Override
    public void closeFloat() {

        JyslSDK.getInstance().closeFloat();

    }

    @Override
    public void showTips(boolean show) {

        JyslSDK.getInstance().showTips(show);

    }

    @Override
    public void showMarqueeView(JSONObject object) {

    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {


    }


    @Override
    public void Guestionnaire(SortedMap<String, String> info) {


    }

    @Override
    public void openUserAgreement() {

    }

    @Override
    public void openPrivacyPolicy() {

    }

    @Override
    public void closeHealthTip() {

    }

    @Override
    public void showHealthTip() {

    }

}
