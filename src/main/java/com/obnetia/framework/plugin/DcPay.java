/*
 * Routes payment requests to a plugin loaded by class name. When none is loaded, it calls
 * PayController with the SDK's current activity.
 */
package com.obnetia.framework.plugin;

import com.obnetia.framework.bean.DcPayParam;
import com.obnetia.framework.httpcontroller.PayController;
import com.obnetia.framework.util.DcLogUtil;
import com.obnetia.openapi.JyslSDK;

/**
 * 支付入口：设置了支付插件时由插件处理，否则走SDK自带的H5支付
 */
public class DcPay {
    private static DcPay sInstance;
    private IPayPlugin mPlugin;

    public static synchronized DcPay getInstance() {
        if (sInstance == null) {
            sInstance = new DcPay();
        }
        return sInstance;
    }

    public void setPlugin(String className) {
        try {
            // The class needs a public no-argument constructor and must implement IPayPlugin. On
            // any failure the previous plugin, or null, is kept, so pay falls back to H5.
            mPlugin = (IPayPlugin) Class.forName(className).newInstance();
        } catch (Exception e) {
            DcLogUtil.e("支付插件加载失败 " + className);
        }
    }

    public void pay(DcPayParam param) {
        if (mPlugin != null) {
            mPlugin.pay(param);
        } else {
            PayController.pay(JyslSDK.getInstance().getActivity(), param);
        }
    }
}
