/*
 * Default plugin page. Every view, window, intent and navigation call is passed to the host
 * activity given through insertAppContext. Its lifecycle, key, permission and result hooks do
 * nothing until a subclass overrides them. insertAppContext must run before any of the passing-on
 * methods, because they all use the stored activity directly.
 */
package com.prilelor.Sinterface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

/**
 * 插件页面的基类。插件页面本身不是系统创建的Activity, 界面和跳转都落在
 * insertAppContext 传入的宿主Activity(壳)上; 生命周期由壳通过 IActivityInterface 转发进来。
 */
public class BaseActivity implements IActivityInterface {
    /**
     * Null until insertAppContext runs.
     */
    private Activity mActivity;

    @Override
    public void insertAppContext(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    /**
     * 返回true表示插件页面已处理该按键, 壳不再交给系统处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public <T extends View> T findViewById(int id) {
        // Searches the host activity's current content, so the id must belong to the layout most
        // recently set on that activity.
        return mActivity.findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Replaces the host activity's whole content view.
        mActivity.setContentView(layoutResID);
    }

    public void setContentView(View view) {
        mActivity.setContentView(view);
    }

    @Override
    public Context getContext() {
        // Returns the host activity itself, so it carries the host's resources and theme.
        return mActivity;
    }

    @Override
    public void startActivity(Intent intent) {
        mActivity.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // The result arrives at the host activity's onActivityResult, which the host has to
        // forward to this page.
        mActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    public Intent getIntent() {
        return mActivity.getIntent();
    }

    @Override
    public void finish() {
        mActivity.finish();
    }

    @Override
    public boolean isFinishing() {
        return mActivity.isFinishing();
    }

    @Override
    public Window getWindow() {
        return mActivity.getWindow();
    }

    @Override
    public Context getApplicationContext() {
        return mActivity.getApplicationContext();
    }

    @Override
    public String getPackageName() {
        return mActivity.getPackageName();
    }
}
