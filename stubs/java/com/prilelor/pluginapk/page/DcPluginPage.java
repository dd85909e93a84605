/*
 * Stand-in for a page of the SDK plugin apk (SDK_6.1.1.3.apk), which is not in this repo. Own code: a direct
 * subclass of BaseActivity that builds a TextView on the host shell activity in onCreate and logs each callback
 * the shell forwards (android.util.Log, tag "DcPluginPage"). It shows which text was asked for (extra "page"). The
 * back key finishes the page.
 */
package com.prilelor.pluginapk.page;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import com.prilelor.Sinterface.BaseActivity;

import java.util.Arrays;

public class DcPluginPage extends BaseActivity {
    private static final String TAG = "DcPluginPage";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate " + getContext());
        TextView textView = new TextView(getContext());
        textView.setText(getClass().getSimpleName() + " @ " + getContext().getClass().getSimpleName() + ": "
                + getIntent().getStringExtra("page"));
        setContentView(textView);
    }

    @Override
    public void onStart() {
        Log.d(TAG, "onStart");
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume");
    }

    @Override
    public void onStop() {
        Log.d(TAG, "onStop");
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d(TAG, "onKeyDown " + keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions)
                + " " + Arrays.toString(grantResults));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }
}
