/*
 * Runs the SDK's own H5 payment. pay posts an order built from DcPayParam plus the session fields,
 * opens simplePayment on the returned pay page, and remembers the order id. A later checkState
 * uses that id to query the order and report the outcome through DcStatisticsPlugin. Failures are
 * shown as a toast and reported to the game with code 11.
 */
package com.obnetia.framework.httpcontroller;

import android.app.Activity;
import android.widget.Toast;

import com.obnetia.framework.PrileLorConfig;
import com.obnetia.framework.bean.DcPayParam;
import com.obnetia.framework.funHttp.httputil.DcHttp;
import com.obnetia.framework.funHttp.httputil.HttpContract;
import com.obnetia.framework.plugin.DcStatisticsPlugin;
import com.obnetia.framework.util.DcLogUtil;
import com.obnetia.framework.util.ProgressBarUtil;
import com.obnetia.openapi.JyslSDK;
import com.obnetia.simplepart.pay.simplePayment;
import com.prilelor.Sinterface.SdkCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * SDK自带的H5支付：向服务端下单，用返回的支付页打开 simplePayment；checkState 查询订单状态并上报
 */
public class PayController {
    //最近一次下单的订单号
    private static String sOrderId = "";

    /**
     * Needs a live activity. The progress bar shown here is hidden in onComplete, which DcHttp
     * runs after success and failure alike.
     */
    public static void pay(final Activity activity, DcPayParam payParam) {
        ProgressBarUtil.showProgressBar(activity);
        Map<String, String> params = new HashMap<>();
        // 订单参数即支付参数的 JSON 字段
        try {
            JSONObject json = new JSONObject(payParam.toJsonString());
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // optString turns every value into text, so role_level 3 becomes "3". Keys dropped
                // for null fields are simply not sent.
                params.put(key, json.optString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // These are added after the copied fields, so they would win over any same-named key.
        params.put("uid", PrileLorConfig.sUid);
        params.put("token", PrileLorConfig.sToken);
        params.put("game_id", PrileLorConfig.JYSL_GAMEID);
        DcHttp.post(HttpContract.SDK_ORDER, params, new SdkCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                // A missing order_id or pay_url becomes an empty string rather than null.
                sOrderId = data.optString("order_id");
                simplePayment payment = new simplePayment(activity, "h5", sOrderId);
                payment.setWebUrl(data.optString("pay_url"));
                payment.show();
            }

            @Override
            public void onSuccess(JSONArray data) {
            }

            @Override
            public void onFail(JSONObject result) {
                Toast.makeText(activity, result.optString("msg"), Toast.LENGTH_SHORT).show();
                // result is either the server reply or the synthetic state-0 network error from
                // DcHttp.
                JyslSDK.getInstance().getResultCallback().onResult(11, result);
            }

            @Override
            public void onComplete() {
                ProgressBarUtil.hideProgressBar(activity);
            }
        });
    }

    /**
     * 查询最近订单的状态（1 已支付，0 未支付）并上报统计
     */
    public static void checkState() {
        // Uses whatever order pay stored last; before any pay it sends an empty order_id.
        Map<String, String> params = new HashMap<>();
        params.put("order_id", sOrderId);
        DcHttp.post(HttpContract.SDK_ORDER_STATE, params, new SdkCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                // The inner data.state decides paid or unpaid. A reply without it counts as
                // unpaid, because optInt returns 0.
                DcStatisticsPlugin.getInstance().payEvent(data, data.optInt("state") == 1);
            }

            @Override
            public void onSuccess(JSONArray data) {
            }

            @Override
            public void onFail(JSONObject result) {
                DcLogUtil.e("订单状态查询失败 " + result);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
