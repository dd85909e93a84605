package com.prilelor.Sinterface;

import android.app.Activity;

//渠道内部共享方法
public interface ISdkInner {
    //读取广告平台渠道
    void readAdChannel();

    //初始化弱清理ims方案
    void initCleanImei26();

    //渠道共享数据取值
    Object getDcConfig(String params);

    //渠道共享数据设值
    void setDcConfig(String key, Object value);

    //获取渠道id
    String getChannelId();

    //获取设备IMEI码
    String getImei();

    //广告平台统计sdk适配的临时设备标识
    String getGUIDDeviceId();

    //Oaid服务查询方法
    void startOaid();

    //service命令
    void startService(Activity activity, String action);

    //Oaid设置取值
    String getOaid();
}
