/*
 * Plain holder for what loading one plugin apk yields: its path, the ApkClassLoader for its code
 * and the Resources for its assets. Nothing here builds or checks these values; callers fill them
 * through the setters, or directly for the two public fields.
 */
package com.prilelor.plugin.model;

import android.content.res.Resources;

import com.prilelor.plugin.utils.ApkClassLoader;

/**
 * 已加载的插件: apk路径、插件ClassLoader和插件Resources
 */
public class Plugin {
    public ApkClassLoader mClassLoader;
    public Resources mResource;
    private String mPluginPath;

    public void setPluginPath(String pluginPath) {
        this.mPluginPath = pluginPath;
    }

    public void setClassLoader(ApkClassLoader classLoader) {
        this.mClassLoader = classLoader;
    }

    public ApkClassLoader getClassLoader() {
        return mClassLoader;
    }

    public void setResources(Resources resources) {
        this.mResource = resources;
    }

    public Resources getResource() {
        return mResource;
    }
}
