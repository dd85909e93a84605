/*
 * Activity that serves the Resources and class loader of the plugin held in
 * JyslApplication.mPlugin instead of its own, so plugin code runs inside this shell.
 */
package com.prilelor.plugin.activity;

import android.content.res.Resources;

import com.obnetia.openapi.JyslApplication;
import com.prilelor.plugin.utils.ApkClassLoader;

public class DcPluginActivity extends ObneTiaPluginActivity {

    @Override
    public Resources getResources() {
        // 返回Plugin的Resources
        return JyslApplication.mPlugin.mResource;
    }

    @Override
    public ApkClassLoader getClassLoader() {
        // 返回插件的classLoader
        return JyslApplication.mPlugin.mClassLoader;
    }

}
