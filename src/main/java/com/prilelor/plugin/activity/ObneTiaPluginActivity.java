/*
 * Shell activity whose only state is the plugin page object built in onCreate. Every later
 * callback runs the framework's own handling first and then passes the same arguments on. Each
 * forward checks for null because a failed creation finishes the activity, and the system still
 * delivers onDestroy to it. Key presses are the one place where the plugin can replace the default
 * handling.
 */
package com.prilelor.plugin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.obnetia.framework.util.DcLogUtil;
import com.prilelor.Sinterface.IActivityInterface;

/**
 * 插件页面的壳: 按intent的"activity"参数用getClassLoader()创建插件页面,
 * 把自己交给它(insertAppContext), 再把生命周期转发给它。
 */
public class ObneTiaPluginActivity extends Activity {
    /**
     * Null until onCreate succeeds, and null for the rest of the activity's life if loading
     * failed; the null checks below rely on this.
     */
    private IActivityInterface mPluginActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String className = getIntent().getStringExtra("activity");
        DcLogUtil.d("插件页面: " + className);
        try {
            // The class must be reachable from the loader this activity itself was loaded with; a
            // null or unknown name throws and lands in the catch.
            Class<?> clazz = getClassLoader().loadClass(className);
            // Needs a public no-argument constructor; a class that does not implement
            // IActivityInterface fails the cast with ClassCastException, which the catch also
            // takes.
            mPluginActivity = (IActivityInterface) clazz.getConstructor().newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            DcLogUtil.e("插件页面创建失败: " + className);
            // Returning right after finish() keeps insertAppContext and onCreate from being called
            // on a null field.
            finish();
            return;
        }
        // insertAppContext comes first, so the plugin has already received this activity when its
        // own onCreate runs.
        mPluginActivity.insertAppContext(this);
        mPluginActivity.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mPluginActivity != null) {
            mPluginActivity.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPluginActivity != null) {
            mPluginActivity.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mPluginActivity != null) {
            mPluginActivity.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPluginActivity != null) {
            mPluginActivity.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The plugin is asked first; the default handling, such as finishing on Back, runs only
        // when it returns false or when no plugin was created.
        if (mPluginActivity != null && mPluginActivity.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mPluginActivity != null) {
            mPluginActivity.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mPluginActivity != null) {
            mPluginActivity.onActivityResult(requestCode, resultCode, data);
        }
    }
}
