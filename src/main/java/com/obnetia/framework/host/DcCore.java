/*
 * Static entry points for the host: copying a config map through ProxyImpl, storing a class
 * loader, and reporting a numeric user action as a statistics event.
 */
package com.obnetia.framework.host;

import com.obnetia.framework.plugin.DcStatisticsPlugin;

import java.util.Map;

public class DcCore {
    private static ClassLoader sDexClassLoader;

    /**
     * 把配置逐项写入 PrileLorConfig 中同名的静态字段
     */
    public static void setSdkConfig(Map<String, String> config) {
        ProxyImpl proxy = new ProxyImpl();
        for (Map.Entry<String, String> entry : config.entrySet()) {
            proxy.setDcConfig(entry.getKey(), entry.getValue());
        }
    }

    public static void setDexClassLoader(ClassLoader classLoader) {
        sDexClassLoader = classLoader;
    }

    //记录用户动作
    public static void Logaction(int action) {
        // The int is sent as its decimal text, so 12 becomes data "12" in an "action" event.
        DcStatisticsPlugin.getInstance().logAction("" + action);
    }
}
