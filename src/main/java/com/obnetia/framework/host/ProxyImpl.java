/*
 * Implements ISdkInner by routing device-identity and channel queries to DcOaid, DcDeviceUtil and
 * DcHttp, and by reading and writing the static fields of com.obnetia.framework.PrileLorConfig by
 * name through reflection. The config accessors catch the three checked reflection exceptions and
 * only print their stack traces, so callers see either null on reads or no change on writes
 * instead of an error.
 */
package com.obnetia.framework.host;

import android.app.Activity;
import android.os.Build;

import com.obnetia.framework.funHttp.httputil.DcHttp;
import com.obnetia.framework.plugin.DcOaid;
import com.obnetia.framework.util.DcDeviceUtil;
import com.prilelor.Sinterface.ISdkInner;

import java.lang.reflect.Field;

/**
 * 本类作用：客户端接口回调实现类
 */

public class ProxyImpl implements ISdkInner{

    @Override
    public String getOaid() {
        return DcOaid.getInstance().getOaid();
    }

    @Override
    public void startOaid() {
        // OAID collection is started only on Android 9 (API 28) and above; on older versions this
        // call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DcOaid.getInstance().startRun();
        }
    }

    @Override
    public String getImei() {
        return DcDeviceUtil.getImei();
    }

    @Override
    public void readAdChannel() {
        DcHttp.readAdChannel();
    }

    @Override
    public void initCleanImei26() {
        DcDeviceUtil.initCleanImei26();
    }

    @Override
    public String getGUIDDeviceId() {
       return DcDeviceUtil.getGUIDDeviceId();
    }

    @Override
    public String getChannelId() {
       return DcHttp.getChannelId();
    }

    /**
     * Intentionally does nothing; the action argument is ignored.
     */
    @Override
    public void startService(Activity activity, String action) {

    }

    /**
     * 公共接口 通过变量名获取DcSdkConfig存储的数据
     *
     * @param parameterName 变量名
     * @return 变量内容
     */
    @Override
    public Object getDcConfig(String parameterName) {
        // Stays null if the class or field is missing or not accessible, so a null return cannot
        // be told apart from a field whose value is null.
        Object object = null;
        try {
            // Looks the field up by name at runtime, so renaming a PrileLorConfig field silently
            // breaks callers; only static fields work because get is given a null instance.
            Class<?> clz = Class.forName("com.obnetia.framework.PrileLorConfig");
            Field field = clz.getDeclaredField(parameterName);
            field.setAccessible(true);
            object = field.get(null);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return object;
    }

    @Override
    public void setDcConfig(String parameterName, Object data) {
        try {
            Class<?> clz = Class.forName("com.obnetia.framework.PrileLorConfig");
            Field field = clz.getDeclaredField(parameterName);
            field.setAccessible(true);
            // The value must match the field's type, or an unchecked IllegalArgumentException
            // escapes the catch blocks below.
            field.set(null, data);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
