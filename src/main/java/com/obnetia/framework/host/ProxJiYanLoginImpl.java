/*
 * Adapts the ISdkJiYanInterface contract to the DcQuickLg singleton, forwarding each call
 * unchanged except initialization, which swaps in the context from x.app().
 */
package com.obnetia.framework.host;

import android.content.Context;

import com.obnetia.framework.plugin.DcQuickLg;
import com.obnetia.framework.util.x;
import com.prilelor.Sinterface.ISdkJiYanInterface;
import com.prilelor.Sinterface.JiYanCallback;

public class ProxJiYanLoginImpl implements ISdkJiYanInterface {


    /**
     * 初始化插件（使用应用全局Context）
     * @param application
     */
    @Override
    public void initAppPlug(Context application) {
        // The context passed in is ignored and x.app() is used instead, so the plugin receives the
        // same context whichever caller runs this.
        DcQuickLg.getInstance().initAppPlug(x.app());
    }


    /**
     * 开启行为验证登陆
     * @param listener
     */

    @Override
    public void openLoginAuth(JiYanCallback listener) {
        DcQuickLg.getInstance().openLoginAuth(listener);
    }

    @Override
    public void dismissAuthActivity() {
        DcQuickLg.getInstance().dismissAuthActivity();
    }
}
