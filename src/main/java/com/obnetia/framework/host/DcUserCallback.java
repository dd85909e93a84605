package com.obnetia.framework.host;

import com.obnetia.framework.callback.DcResultCallback;

/**
 * 插件渠道下保存游戏的结果回调
 */
public class DcUserCallback {
    private static DcResultCallback sResultCallback;

    public static void setResultCallback(DcResultCallback resultCallback) {
        sResultCallback = resultCallback;
    }
}
