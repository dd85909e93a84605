/*
 * Process-wide holder for the Application. app() returns null until init has run.
 */
package com.obnetia.framework.util;

import android.app.Application;

/**
 * 持有应用的 Application，JyslApplication.attachBaseContext 时设置
 */
public class x {

    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }

    public static Application app() {
        return sApp;
    }
}
