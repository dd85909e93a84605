package com.obnetia.framework.callback;

import org.json.JSONObject;

/**
 * 游戏接收SDK结果的回调，code 见 JYSLWebActivity 的说明
 */
public interface DcResultCallback {
    /**
     * Codes used in this package: 4 for login cancelled, 7 for logout, 11 for order failed.
     */
    void onResult(int code, JSONObject data);
}
