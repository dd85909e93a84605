/*
 * Lazily created singleton that asks OaidSupplier for the device OAID once startRun is called,
 * then caches the reported value. getOaid returns an empty string until that value arrives.
 */
package com.obnetia.framework.plugin;

import com.obnetia.framework.util.DcLogUtil;
import com.obnetia.stub.OaidSupplier;

/**
 * 向设备的 OAID 服务取匿名设备标识，取到后缓存
 */
public class DcOaid {

    private static DcOaid sInstance;
    /**
     * volatile, so a value written by the listener is visible to any thread calling getOaid.
     */
    private volatile String mOaid;

    public static DcOaid getInstance() {
        if (sInstance == null) {
            sInstance = new DcOaid();
        }
        return sInstance;
    }

    public void startRun() {
        OaidSupplier.request(new OaidSupplier.Listener() {
            @Override
            public void onOaid(String oaid) {
                DcLogUtil.d("oaid: " + oaid);
                mOaid = oaid;
            }
        });
    }

    public String getOaid() {
        return mOaid == null ? "" : mOaid;
    }
}
