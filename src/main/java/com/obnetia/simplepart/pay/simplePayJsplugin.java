/*
 * Methods exposed to page JavaScript, under the bridge name in ANDROIDJSPLUG, for reporting a
 * payment's outcome. Success only runs PayController.checkState. Failure also shows a toast and
 * sends result code 11 with state -1 to the SDK result callback.
 */
package com.obnetia.simplepart.pay;

import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.obnetia.framework.httpcontroller.PayController;
import com.obnetia.framework.util.ProgressBarUtil;
import com.obnetia.openapi.JyslSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class simplePayJsplugin {

    private static final String TAG = simplePayJsplugin.class.getSimpleName();
    public final static String ANDROIDJSPLUG = "androidPayJSPlug";

    @JavascriptInterface
    public void paySuccess() {
        PayController.checkState();
    }

    @JavascriptInterface
    public void payFail() {

        JSONObject js2 = new JSONObject();
        try {
            js2.put("state", -1);
            js2.put("data", new JSONObject());
            js2.put("error_msg", "支付失败");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Toast.makeText(JyslSDK.getInstance().getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
        // The JSON is sent even if building it threw, in which case it may lack some of its three
        // fields.
        JyslSDK.getInstance().getResultCallback().onResult(11, js2);
        PayController.checkState();
    }

    @JavascriptInterface
    public void backGame() {
    }

    @JavascriptInterface
    public void errorBackGame() {
        // Only hides the progress bar shown over the SDK activity; no dialog is closed from here.
        ProgressBarUtil.hideProgressBar(JyslSDK.getInstance().getActivity());
    }

}
