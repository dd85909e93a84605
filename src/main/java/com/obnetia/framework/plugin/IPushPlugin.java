/*
 * Abstract base with two context-taking hooks, pushCheck and initPushSDK, left to subclasses.
 */
package com.obnetia.framework.plugin;

import android.content.Context;

public abstract class IPushPlugin {
    public abstract void pushCheck(Context mContext);

    public abstract void initPushSDK(Context mContext);
}
