/*
 * Server address and endpoint paths. The host is read from PlatformConfig once, when this class is
 * first loaded, so it must be configured before anything touches this class or DcHttp.
 */
package com.obnetia.framework.funHttp.httputil;

import com.obnetia.framework.util.PlatformConfig;

/**
 * SDK服务端地址与接口
 */
public class HttpContract {
    //服务端地址，取自配置 JYSL_SDK_HOST
    public static final String SDK_BASE_HOST = PlatformConfig.getInstance().getData("JYSL_SDK_HOST", "");
    //H5游戏页
    public static final String SDK_H5GO = SDK_BASE_HOST + "game/play/h5go";

    /**
     * Relative paths that DcHttp.post appends to SDK_BASE_HOST.
     */
    public static final String SDK_INIT = "sdk/init";
    public static final String SDK_LOGIN = "user/login";
    public static final String SDK_REGISTER = "user/register";
    public static final String SDK_ORDER = "pay/order";
    public static final String SDK_ORDER_STATE = "pay/state";
    public static final String SDK_EVENT = "event/log";
}
