/*
 * Stand-in for a service of the SDK plugin apk (SDK_6.1.1.3.apk), which is not in this repo. Own code: run by the
 * host's ProxyService through IServiceInterface; logs attach/onCreate/onStartCommand/onUnbind (android.util.Log,
 * tag "DcPluginService") and asks not to be restarted.
 */
package com.prilelor.pluginapk.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;
import android.util.Log;

import com.prilelor.Sinterface.IServiceInterface;

public class DcPluginService implements IServiceInterface {
    private static final String TAG = "DcPluginService";
    private Service mService;

    @Override
    public void attach(Service service) {
        mService = service;
        Log.d(TAG, "attach " + service);
    }

    @Override
    public void onCreate() {
        Log.d(TAG, "onCreate " + mService);
    }

    @Override
    public void onStart(Intent intent, int startId) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand " + intent + " " + flags + " " + startId);
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(TAG, "onUnbind " + intent);
        return false;
    }

    @Override
    public void onRebind(Intent intent) {
    }
}
