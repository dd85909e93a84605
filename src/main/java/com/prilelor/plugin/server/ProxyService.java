/*
 * Hosts a service class loaded by name from the plugin's class loader, creating it on the first
 * bind or start and passing start and unbind calls on to it. The class name arrives in the
 * intent's "serviceName" extra. init loads that class, attaches this host and calls its onCreate.
 * Later callbacks reach the same instance through pluginService.
 */
package com.prilelor.plugin.server;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.obnetia.openapi.JyslApplication;
import com.prilelor.Sinterface.IServiceInterface;

public class ProxyService extends Service {

    private String serviceName;

    private IServiceInterface pluginService;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding creates the plugin instance from the intent before anything else.
        init(intent);
        return null;
    }

    private void init(Intent intent) {
        serviceName = intent.getStringExtra("serviceName");
        try {
            // Loading goes through the overridden getClassLoader, so the name is resolved by the
            // plugin's loader. The class needs a public no-argument constructor. Any failure is
            // only printed.
            Class<?> cls = this.getClassLoader().loadClass(serviceName);
            pluginService = (IServiceInterface) cls.getConstructor().newInstance();
            pluginService.attach(this);
            pluginService.onCreate();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ClassLoader getClassLoader() {
        // Returns the loader held by the application's plugin object, so every class this service
        // loads through getClassLoader comes from there.
        return JyslApplication.mPlugin.mClassLoader;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 当外界通过startService方法启动插件Service时，插件Service实例可能还没有创建，此时先实例化插件Service对象
        if (pluginService == null && intent != null) {
            init(intent);
        }
        // 插件Service加载不了（或重启时没有intent）：停掉自己，不再重启
        if (pluginService == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // Once the plugin exists, each start goes straight to it, and its return value becomes
        // this service's restart mode.
        return pluginService.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // The plugin may be null if init failed or never ran, so unbinding is then not forwarded.
        if (pluginService != null) {
            pluginService.onUnbind(intent);
        }
        return super.onUnbind(intent);
    }


}
