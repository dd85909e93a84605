/*
 * Adds to DcPluginActivity by replacing the base context's mResources field with the plugin
 * Resources after attaching.
 */
package com.prilelor.plugin.activity;

import android.content.Context;

import com.prilelor.plugin.core.Apiugins;
import com.prilelor.plugin.utils.DcReflectionUtils;

public class DcPluginExActivity extends DcPluginActivity {

    @Override
    protected void attachBaseContext(Context base) {
        // super must run first so the base context is attached before its field is replaced.
        super.attachBaseContext(base);
        hookResources(base);
    }

    // 将base context的mResources替换为插件的Resources
    private void hookResources(Context base){
        DcReflectionUtils.setFieldValue(base,"mResources", Apiugins.getInstance().getResources(base.getResources()));
    }
}
