/*
 * Stand-in for the carrier one-click login SDK (Geetest OneLogin, com.geetest.onelogin), which is not served here:
 * own code, only the members this project calls, answering from its own state.
 *
 * requestToken(config, listener):
 *  - "opens its page" at once, inside the call: listener.onAuthActivityCreate(JyslSDK.getInstance().getActivity()).
 *    The page is where the user takes the token, so when the page can't open (test hook setAuthPageOpenable(false))
 *    nothing else happens: no answer at all (the caller's own timeout is what ends it).
 *  - the answer (onLoginLoading, then onResult) is posted with a Handler on the main looper, i.e. under Robolectric's
 *    paused looper it comes on shadowOf(getMainLooper()).idle(); a caller's 3 s postDelayed timeout needs idleFor(3 s).
 *    Answer: not init(...)ed -> status -20100; no carrier (the default) -> status -20201 "no carrier";
 *    with a carrier -> status 200 with new process_id, token, authcode (UUIDs) and operator.
 *  - closing the page (dismissAuthActivity, back) before the answer drops the answer.
 *
 * Test hooks (none is called by the app):
 *  - setCarrier(String)          the device's carrier, e.g. "CM"; null (default) = no SIM/carrier
 *  - setAuthPageOpenable(boolean) false = the page never opens (default true)
 *  - pressBack()                 the page's back button: closes the page, listener.onBackButtonClick();
 *                                returns false (and does nothing) when no page is showing
 *  - isAuthActivityShowing()     whether the page is open
 *  - getRegisterViewConfig(key)  a custom view registered with addOneLoginRegisterViewConfig
 * Reset between tests by clearing the static fields sInstance here and in com.geetest.onelogin.p.f.
 */
package com.geetest.onelogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.geetest.onelogin.p.f;
import com.obnetia.openapi.JyslSDK;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class OneLoginHelper {
    private static OneLoginHelper sInstance;

    private boolean logEnable;
    private String appId;
    private boolean registered;
    private String carrier;
    private boolean pageOpenable = true;
    private boolean pageShowing;
    private Runnable pendingAnswer;
    private Handler handler;
    private AbstractOneLoginListener listener;
    private final Map<String, AuthRegisterViewConfig> registerViews = new HashMap<>();

    public static synchronized OneLoginHelper with() {
        if (sInstance == null) {
            sInstance = new OneLoginHelper();
        }
        return sInstance;
    }

    public OneLoginHelper setLogEnable(boolean enable) {
        logEnable = enable;
        return this;
    }

    public OneLoginHelper init(Context context, String appId) {
        this.appId = appId;
        this.registered = false;
        f.p().a(context.getApplicationContext());
        log("init " + appId);
        return this;
    }

    /** 预取号：只有与 init 的 appId 相同才算注册成功 */
    public OneLoginHelper register(String appId) {
        registered = this.appId != null && this.appId.equals(appId);
        log("register " + appId + " -> " + registered);
        return this;
    }

    public OneLoginHelper addOneLoginRegisterViewConfig(String key, AuthRegisterViewConfig config) {
        registerViews.put(key, config);
        return this;
    }

    /** 预取号结果是否有效：有运营商且已 init + register */
    public boolean isPreGetTokenResultValidate() {
        return carrier != null && registered;
    }

    public void requestToken(OneLoginThemeConfig config, final AbstractOneLoginListener listener) {
        closePage();
        f.p().a(config);
        this.listener = listener;
        if (!pageOpenable) {
            log("auth page can't open");
            return;
        }
        pageShowing = true;
        listener.onAuthActivityCreate(JyslSDK.getInstance().getActivity());
        final JSONObject answer = answer();
        pendingAnswer = new Runnable() {
            @Override
            public void run() {
                pendingAnswer = null;
                log("answer " + answer);
                listener.onLoginLoading();
                listener.onResult(answer);
            }
        };
        handler().post(pendingAnswer);
    }

    /** 关闭授权页（还没给出的结果不再给） */
    public void dismissAuthActivity() {
        closePage();
    }

    // ---- test hooks ----

    public OneLoginHelper setCarrier(String carrier) {
        this.carrier = carrier;
        return this;
    }

    public OneLoginHelper setAuthPageOpenable(boolean openable) {
        this.pageOpenable = openable;
        return this;
    }

    public boolean pressBack() {
        if (!pageShowing) {
            return false;
        }
        AbstractOneLoginListener l = listener;
        closePage();
        l.onBackButtonClick();
        return true;
    }

    public boolean isAuthActivityShowing() {
        return pageShowing;
    }

    public AuthRegisterViewConfig getRegisterViewConfig(String key) {
        return registerViews.get(key);
    }

    // ---- own work ----

    private JSONObject answer() {
        JSONObject json = new JSONObject();
        try {
            json.put("process_id", UUID.randomUUID().toString().replace("-", ""));
            if (appId == null) {
                json.put("status", -20100);
                json.put("msg", "not init");
            } else if (carrier == null) {
                json.put("status", -20201);
                json.put("msg", "no carrier");
            } else {
                json.put("status", 200);
                json.put("token", UUID.randomUUID().toString());
                json.put("authcode", UUID.randomUUID().toString().substring(0, 8));
                json.put("operator", carrier);
                json.put("app_id", appId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    private void closePage() {
        if (pendingAnswer != null) {
            handler().removeCallbacks(pendingAnswer);
            pendingAnswer = null;
        }
        pageShowing = false;
        listener = null;
    }

    private Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    private void log(String msg) {
        if (logEnable) {
            com.geetest.onelogin.t.d.a("OneLoginHelper", msg);
        }
    }
}
