package com.obnetia.openapi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obnetia.framework.PrileLorConfig;
import com.obnetia.framework.callback.DcResultCallback;
import com.obnetia.framework.host.DcUserCallback;
import com.obnetia.stub.SdkServerStub;
import com.prilelor.plugin.JYSLWebActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs the program under Robolectric against the SDK server stand-in; the SDK's singletons live as long as the
 * sandbox, so they are dropped after each test as a new process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JyslTestBase {
    private static final String[] SINGLETONS = {"com.obnetia.openapi.JyslSDK", "com.obnetia.framework.plugin.DcUser",
            "com.obnetia.framework.plugin.DcPay", "com.obnetia.framework.plugin.DcQuickLg",
            "com.obnetia.framework.plugin.DcStatisticsPlugin", "com.obnetia.framework.plugin.DcOaid",
            "com.obnetia.simplepart.simpleLoginAct", "com.prilelor.plugin.core.Apiugins",
            "com.prilelor.plugin.manager.DcPluginManager", "com.geetest.onelogin.OneLoginHelper",
            "com.geetest.onelogin.p.f", "com.prilelor.pluginapk.core.DcwanCoreImpl"};

    protected final Map<Integer, JSONObject> results = new HashMap<>();

    @Before
    public void startServer() throws Exception {
        SdkServerStub.start();
        SdkServerStub.reset();
    }

    @After
    public void dropSingletons() throws Exception {
        for (String name : SINGLETONS) {
            Field field = Class.forName(name).getDeclaredField("sInstance");
            field.setAccessible(true);
            field.set(null, null);
        }
        DcUserCallback.setResultCallback(null);
        PrileLorConfig.sUid = "";
        PrileLorConfig.sToken = "";
    }

    /** Starts the game page; results handed to it later are also kept by code. */
    protected JYSLWebActivity startGame() {
        JYSLWebActivity activity = Robolectric.buildActivity(JYSLWebActivity.class).setup().get();
        final DcResultCallback game = JyslSDK.getInstance().getResultCallback();
        JyslSDK.getInstance().setResultCallback(new DcResultCallback() {
            @Override
            public void onResult(int code, JSONObject data) {
                results.put(code, data);
                game.onResult(code, data);
            }
        });
        return activity;
    }

    /** Runs the main looper until the condition holds (background answers arrive on it). */
    protected static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The result codes that reached the game page, in order (it logs each one). */
    protected static List<Integer> codes() {
        List<Integer> codes = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.startsWith("onResultonResult==>")) {
                codes.add(Integer.parseInt(item.msg.substring(19)));
            }
        }
        return codes;
    }

    protected static void awaitCode(int code) {
        await(() -> codes().contains(code));
    }
}
