/*
 * Declares Application-style callbacks plus insertAppContext, which receives an Application
 * instance.
 */
package com.prilelor.Sinterface;

import android.app.Application;
import android.content.Context;

public interface IApplicationInterface {
    //注：此处定义的非重写方法
    void onCreate();

    Context getApplicationContext();

    void attachBaseContext(Context base);

    void insertAppContext(Application application);

}
