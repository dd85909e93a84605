/*
 * Holds one process-wide result callback for channel plugins. onResult forwards to it, or else to
 * JyslSDK's callback, which is looked up afresh on each call.
 */
package com.obnetia.framework.host;

import com.obnetia.framework.callback.DcResultCallback;
import com.obnetia.openapi.JyslSDK;

import org.json.JSONObject;

/**
 * 插件渠道下保存游戏的结果回调
 */
public class DcUserCallback {
    private static DcResultCallback sResultCallback;

    public static void setResultCallback(DcResultCallback resultCallback) {
        sResultCallback = resultCallback;
    }

    //插件把结果交给游戏；没有保存回调时（只切换支付）用 SDK 自己的回调
    public static void onResult(int code, JSONObject data) {
        (sResultCallback != null ? sResultCallback : JyslSDK.getInstance().getResultCallback()).onResult(code, data);
    }
}
