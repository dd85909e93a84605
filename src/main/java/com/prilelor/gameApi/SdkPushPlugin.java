/*
 * Implements the push plugin hooks as empty methods, so push checks and push setup do nothing.
 */
package com.prilelor.gameApi;

import android.content.Context;

import com.obnetia.framework.plugin.IPushPlugin;

public class SdkPushPlugin extends IPushPlugin {

    @Override
    public void pushCheck(Context mContext) {

    }

    @Override
    public void initPushSDK(Context mContext) {

    }
}
