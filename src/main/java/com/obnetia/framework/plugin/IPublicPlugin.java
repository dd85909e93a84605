/*
 * Base for a plugin that receives server data after init and after login. By default, initChannel
 * only logs the concrete class name.
 */
package com.obnetia.framework.plugin;

import com.obnetia.framework.util.DcLogUtil;

import org.json.JSONObject;

/**
 * 公共插件：接收初始化、登录的服务端数据，启动时选择用户与支付插件
 */
public abstract class IPublicPlugin {
    public abstract void initSuccessData(JSONObject data);

    public abstract void loginSuccessData(JSONObject data);

    public void initChannel() {
        DcLogUtil.d("IPublicPlugin initChannel " + getClass().getName());
    }
}
