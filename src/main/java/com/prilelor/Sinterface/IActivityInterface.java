/*
 * Declares what a plugin-side activity implementation is given. insertAppContext takes an
 * Activity, and lifecycle, key, permission-result and activity-result methods repeat the names of
 * Activity callbacks. The rest mirror Activity services such as findViewById, setContentView,
 * startActivity, getIntent, finish and getWindow, so the implementation can reach them through
 * this interface.
 */
package com.prilelor.Sinterface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public interface IActivityInterface {
    //此处注意，定义的接口/方法为非重写的。从父类复制过来注意上面的final等关键字
    public void insertAppContext(Activity activity);

    public void onCreate(Bundle savedInstanceState);

    public void onStart();

    public void onResume();

    public void onStop();

    public void onDestroy();

    public boolean onKeyDown(int keyCode, KeyEvent event);

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    public void onActivityResult(int requestCode, int resultCode, Intent data);

    <T extends View> T findViewById(int id);

    void setContentView(int layoutResID);

    Context getContext();

    void startActivity(Intent intent);

    void startActivityForResult(Intent intent, int requestCode);

    Intent getIntent();

    void finish();

    boolean isFinishing();

    Window getWindow();

    Context getApplicationContext();

    String getPackageName();
}
