/*
 * Four operations the host relies on. Two take the host's own Resources or ClassLoader and return
 * the one to use instead; the other two accept activity starts.
 */
package com.prilelor.host;

import android.content.Intent;
import android.content.res.Resources;

/**
 * 宿主与插件之间的桥: 宿主Activity经由它拿到插件的Resources/ClassLoader, 并把跳转交给插件处理
 */
public abstract class BasePluginInterface {

    public abstract Resources getResources(Resources res);

    public abstract ClassLoader getClassLoader(ClassLoader classLoader);

    public abstract void startActivity(Intent intent);

    public abstract void startActivityForResult(Intent intent, int requestCode);
}
