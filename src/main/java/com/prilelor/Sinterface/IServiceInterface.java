/*
 * Repeats Service lifecycle, memory, configuration and binding callbacks as plain interface
 * methods; attach receives the android.app.Service instance. Return types match the Service
 * methods of the same names, such as an int start mode from onStartCommand, an IBinder from onBind
 * and a boolean from onUnbind.
 */
package com.prilelor.Sinterface;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

public interface IServiceInterface {
    //Service回调，参数为Service类
    public void attach(android.app.Service service);

    //createt回调
    public void onCreate();

    //start回调
    public void onStart(Intent intent, int startId);

    //command回调
    public int onStartCommand(Intent intent, int flags, int startId);

    //destroy回调
    public void onDestroy();

    //配置更改回调(横竖屏切换有回调)
    public void onConfigurationChanged(Configuration newConfig);

    //内存不足回调
    public void onLowMemory();

    //内存整理回调
    public void onTrimMemory(int level);

    //任务移除回调
    public void onTaskRemoved(Intent rootIntent);

    //绑定回调返回对象
    public android.os.IBinder onBind(Intent intent);

    //解绑回调
    public boolean onUnbind(Intent intent);

    //重新绑定回调
    public void onRebind(Intent intent);

}
