/*
 * Integration tests on top of JyslTestBase that start the game page and read result codes from the
 * log. A plain start should reach code 1 and show IndexDialog. A refused init should report 2
 * before a later 1. Each channel setting from SdkServerStub should be saved as partner_out. After
 * the plugin holders are reset, that setting decides which user plugin is chosen and whether a pay
 * call reaches DcwanCoreImpl.
 */
package com.obnetia.openapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obnetia.framework.bean.DcPayParam;
import com.obnetia.framework.plugin.DcUser;
import com.obnetia.framework.util.SharePreferencesHelper;
import com.obnetia.framework.util.x;
import com.obnetia.simplepart.view.IndexDialog;
import com.obnetia.stub.SdkServerStub;
import com.prilelor.gameApi.SdkUserPlugin;
import com.prilelor.plugin.JYSLWebActivity;

import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class JyslSDKTest extends JyslTestBase {

    @Test
    public void startInitsAndOffersLogin() {
        startGame();
        awaitCode(1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof IndexDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refusedInitGivesCode2AndInitRunsAgain() {
        // The first code is expected to be 2, and waiting for 1 shows that an init succeeded
        // afterwards.
        SdkServerStub.refuseInits(1);
        startGame();
        awaitCode(1);
        assertEquals(2, (int) codes().get(0));
    }

    /** kh_status 1 with kh_type 1 switches login and pay to the SDK plugin, kh_type 2 only pay, others neither. */
    @Test
    public void initDataSwitchesChannelOnNextStart() throws Exception {
        JYSLWebActivity activity = startGame();
        awaitCode(1);
        // Traced cases: type 1 saves "1", picks SdkUserPlugin and reaches the core pay; type 2
        // saves "2", keeps another user plugin but still reaches pay; type 5 saves "0" and reaches
        // neither, matching i == 0 and i < 2 below.
        int[] types = {1, 2, 5};
        String[] saved = {"1", "2", "0"};
        for (int i = 0; i < types.length; i++) {
            SdkServerStub.setChannelSwitch(1, types[i]);
            // Code 1 is already in the log from earlier starts, so the count is taken first and
            // the await waits for one more.
            int inits = Collections.frequency(codes(), 1);
            JyslSDK.getInstance().init(activity);
            await(() -> Collections.frequency(codes(), 1) > inits);
            assertEquals(saved[i], SharePreferencesHelper.getInstance()
                    .getCommonPreferences(x.app(), 0, "plugindata", "partner_out", ""));

            // the next start: fresh plugin holders, then the public plugin chooses
            for (String holder : new String[]{"DcUser", "DcPay"}) {
                Field field = Class.forName("com.obnetia.framework.plugin." + holder).getDeclaredField("sInstance");
                field.setAccessible(true);
                // Nulling each static sInstance mimics a restart for these two holders before
                // initChannel runs.
                field.set(null, null);
            }
            JyslSDK.getInstance().getPublicPlugin().initChannel();
            // Cleared first, so coreGot sees only what this pay call logged.
            ShadowLog.clear();
            JyslSDK.getInstance().pay(new DcPayParam());
            assertEquals(i == 0, DcUser.getInstance().getPlugin() instanceof SdkUserPlugin);
            assertEquals(i < 2, coreGot("pay "));
        }
    }

    private static boolean coreGot(String call) {
        // Only entries tagged DcwanCoreImpl count, matched by message prefix, such as "pay ".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DcwanCoreImpl")) {
            if (item.msg.startsWith(call)) {
                return true;
            }
        }
        return false;
    }
}
