/*
 * Tests the plugin layer. It covers loading the SDK plugin APK and its native library from assets
 * or from a saved update, and the plugin channel that the stub server can switch on. It also
 * covers the shell activities and proxy service that host plugin pages and services, and the
 * Proxy*Impl classes. Channel tests go through startOnPluginChannel, which starts the game twice
 * because the switch fetched from the server applies only on the next start. Plugin behaviour is
 * checked through the log lines its classes write under their own tags, collected with logs(tag).
 */
package com.prilelor.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.geetest.onelogin.OneLoginHelper;
import com.obnetia.framework.PrileLorConfig;
import com.obnetia.framework.bean.DcPayParam;
import com.obnetia.framework.bean.DcRoleParam;
import com.obnetia.framework.funHttp.httputil.HttpContract;
import com.obnetia.framework.host.ProxyIStatisticsImpl;
import com.obnetia.framework.host.ProxyImpl;
import com.obnetia.framework.host.ProxyUserCallBackImpl;
import com.obnetia.framework.host.ProxyUserDateImpl;
import com.obnetia.framework.util.PlatformConfig;
import com.obnetia.framework.util.ResourcesUtil;
import com.obnetia.framework.util.SharePreferencesHelper;
import com.obnetia.framework.util.ToJsonUserDate;
import com.obnetia.framework.util.UserData;
import com.obnetia.openapi.JyslApplication;
import com.obnetia.openapi.JyslSDK;
import com.obnetia.openapi.JyslTestBase;
import com.obnetia.simplepart.simpleLoginAct;
import com.obnetia.simplepart.view.IndexDialog;
import com.obnetia.stub.SdkServerStub;
import com.prilelor.Sinterface.BaseActivity;
import com.prilelor.plugin.activity.DcPluginActivity;
import com.prilelor.plugin.activity.DcPluginExActivity;
import com.prilelor.plugin.manager.DcPluginManager;
import com.prilelor.plugin.server.ProxyService;
import com.prilelor.plugin.utils.ApkClassLoader;
import com.prilelor.plugin.utils.ApkInfoUtil;
import com.prilelor.pluginapk.core.DcwanCoreImpl;
import com.prilelor.pluginapk.service.DcPluginService;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class PluginTest extends JyslTestBase {

    private static List<String> logs(String tag) {
        List<String> msgs = new ArrayList<>();
        // Messages are returned in the order they were logged for that tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            msgs.add(item.msg);
        }
        return msgs;
    }

    /** The server switches the plugins (kh_type 1: user and pay, 2: pay only); the next start takes them. */
    private JYSLWebActivity startOnPluginChannel(int khType) {
        SdkServerStub.setChannelSwitch(1, khType);
        startGame();
        awaitCode(1);
        // Asks the server for the channel switch set just above.
        JyslSDK.getInstance().getPublicPlugin().initChannel();
        JYSLWebActivity game = startGame();
        // codes() keeps every code, so the second start is recognised by a second code 1.
        await(() -> Collections.frequency(codes(), 1) == 2);
        return game;
    }

    /** The last URL the game page loaded. */
    private static String page(JYSLWebActivity game) {
        FrameLayout root = game.findViewById(ResourcesUtil.getViewID(game, "fl_root"));
        return shadowOf((WebView) root.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void startLoadsPluginAndPrefersAnExistingUpdate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = app.getDir("plugin", Context.MODE_PRIVATE);
        File apk = new File(dir, "SDK_6.1.1.3.apk");
        // The bundled APK has been copied byte for byte from assets into the private "plugin"
        // directory.
        assertArrayEquals(app.getAssets().open("SDK_6.1.1.3.apk").readAllBytes(), Files.readAllBytes(apk.toPath()));
        File so = new File(dir, "lib/libdcsdk.so");
        // Exactly one library is extracted into lib. Its content names the lib/<abi>/ folder
        // chosen by ApkInfoUtil.chooseByX86andArm.
        assertEquals(Arrays.asList("libdcsdk.so"), Arrays.asList(new File(dir, "lib").list()));
        assertTrue(new String(Files.readAllBytes(so.toPath()))
                .contains("lib/" + ApkInfoUtil.chooseByX86andArm(app) + "/"));
        ApkClassLoader loader = JyslApplication.mPlugin.getClassLoader();
        assertEquals(so.getPath(), loader.findLibrary("dcsdk"));
        // The plugin loader returns the host's own BaseActivity class, so host and plugin share
        // that type.
        assertSame(BaseActivity.class, loader.loadClass(BaseActivity.class.getName()));
        assertTrue(JyslApplication.mPlugin.getResource().getIdentifier("activity_web", "layout", app.getPackageName()) != 0);

        File update = new File(app.getFilesDir(), "update/SDK_new.apk");
        update.getParentFile().mkdirs();
        Files.copy(apk.toPath(), update.toPath());
        // A path stored under prilelorUpdate/sdkver makes the next loadPlugin use that file, with
        // its library extracted beside it.
        SharePreferencesHelper.getInstance().setCommonPreferences(app, Context.MODE_PRIVATE, "prilelorUpdate", "sdkver",
                update.getPath());
        assertEquals(new File(update.getParentFile(), "lib/libdcsdk.so").getPath(),
                DcPluginManager.getInstance(app).loadPlugin().getClassLoader().findLibrary("dcsdk"));
        assertTrue(update.delete());
        // Once the update file is gone, loading falls back to the bundled copy even though the
        // preference still names the update.
        assertEquals(so.getPath(), DcPluginManager.getInstance(app).loadPlugin().getClassLoader().findLibrary("dcsdk"));
    }

    @Test
    public void pluginGuestLoginLoadsGameWithSavedAccount() throws Exception {
        JYSLWebActivity game = startOnPluginChannel(1);
        // One code 1 comes from each start, then code 3 from a guest login that needs no user
        // input.
        assertEquals(List.of(1, 1, 3), codes());
        Uri url = Uri.parse(page(game));
        assertTrue(url.toString().startsWith(HttpContract.SDK_H5GO + "?"));
        assertEquals(Arrays.asList(PrileLorConfig.sUid, PrileLorConfig.sToken),
                Arrays.asList(url.getQueryParameter("user_id"), url.getQueryParameter("token")));
        JSONObject saved = new JSONObject(new ProxyUserDateImpl().getUserData());
        assertEquals(Arrays.asList(PrileLorConfig.sUid, PrileLorConfig.sToken, "guest"),
                Arrays.asList(saved.get("uid"), saved.get("sdk_token"), saved.get("login_type")));
        // Exactly one account record is saved after the guest login.
        assertEquals(1, ToJsonUserDate.ToJson(new ProxyUserDateImpl().getAllUserData()).size());
    }

    @Test
    public void pluginOneClickLoginSignsInFromTheCarrierAnswer() throws Exception {
        Map<String, String> settings = PlatformConfig.getInstance().getMap();
        settings.put("JYSL_PLUG_APPID_JIYAN", "gt-app");
        try {
            // The carrier and the app id make the plugin's one-click login answer, and the saved
            // record's login_type is "phone".
            OneLoginHelper.with().setCarrier("CM");
            JYSLWebActivity game = startOnPluginChannel(1);
            awaitCode(3);
            assertEquals("phone", new JSONObject(new ProxyUserDateImpl().getUserData()).get("login_type"));
            assertEquals(PrileLorConfig.sUid, Uri.parse(page(game)).getQueryParameter("user_id"));
        } finally {
            // The shared settings are reset in finally so later tests see the app id empty again.
            settings.put("JYSL_PLUG_APPID_JIYAN", "");
        }
    }

    @Test
    public void pluginChannelAnswersPayIdCheckLogoutAndForwardsRoles() throws Exception {
        JYSLWebActivity game = startOnPluginChannel(1);
        DcPayParam pay = new DcPayParam();
        pay.setCpBill("cp-1");
        pay.setPrice(6f);
        JyslSDK.getInstance().pay(pay);
        String bill = "\"data\":{\"cp_bill\":\"cp-1\"}";
        // The first pay is unpaid and answers code 11 with state -1. markNextPayPaid makes the
        // next pay answer code 9 with state 1.
        assertTrue(page(game).startsWith("javascript:akresultcallback(11,{\"state\":-1," + bill));
        DcwanCoreImpl.getInstance().markNextPayPaid();
        JyslSDK.getInstance().pay(pay);
        assertTrue(page(game).startsWith("javascript:akresultcallback(9,{\"state\":1," + bill));
        await(() -> SdkServerStub.events().size() >= 2);
        List<String> paid = new ArrayList<>();
        for (Map<String, String> event : SdkServerStub.events()) {
            paid.add(event.get("event") + event.get("success") + new JSONObject(event.get("data")).get("cp_bill"));
        }
        // Both results reach the stub as pay events, with success "0" and "1". They are sorted
        // because they arrive asynchronously.
        paid.sort(null);
        assertEquals(Arrays.asList("pay0cp-1", "pay1cp-1"), paid);

        JyslSDK.getInstance().openIdCheck();
        // openIdCheck answers code 17, reporting the user as not verified.
        assertTrue(page(game).startsWith("javascript:akresultcallback(17,{\"state\":1,\"data\":{\"is_verified\":0}"));
        JyslSDK.getInstance().arriveRole();
        JyslSDK.getInstance().createRole(new DcRoleParam());
        JyslSDK.getInstance().enterGame(new DcRoleParam());
        JyslSDK.getInstance().roleUpLevel(new DcRoleParam());
        JyslSDK.getInstance().logout();
        // Logout blanks the page and reports code 7 last.
        assertEquals("about:blank", page(game));
        assertEquals(7, (int) codes().get(codes().size() - 1));
        // containsAll checks that the plugin core logged each call it received, but not their
        // order.
        assertTrue(logs("DcwanCoreImpl").containsAll(Arrays.asList("IninSDK " + game, "initChannelSDK", "onStart",
                "onResume", "login " + game, "pay " + pay.toJsonString(), "arriveRole", "createRole", "enterGame",
                "roleUpLevel", "logout")));
    }

    @Test
    public void payOnlyModeAnswersThroughTheSdkCallback() {
        SdkServerStub.addAccount("tester", "pw123");
        JYSLWebActivity game = startOnPluginChannel(2);
        simpleLoginAct.login(game, "tester", "pw123", false);
        awaitCode(3);
        DcPayParam pay = new DcPayParam();
        pay.setCpBill("cp-2");
        JyslSDK.getInstance().pay(pay);
        // In pay-only mode the player logs in through the simple channel. The plugin's pay answer
        // still comes back as code 11 carrying the order's cp_bill.
        assertEquals(11, (int) codes().get(codes().size() - 1));
        assertTrue(page(game).startsWith("javascript:akresultcallback(11,"));
        assertTrue(results.get(11).toString().contains("cp-2"));
    }

    @Test
    public void pluginPagesOpenInTheirShells() {
        JYSLWebActivity game = startOnPluginChannel(1);
        JyslSDK.getInstance().openUserAgreement();
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(DcPluginActivity.class.getName(), intent.getComponent().getClassName());
        // The shell activity hosts the plugin page, which shows a TextView naming its shell and
        // page. The shell forwards onCreate, onStart and onResume to the page.
        DcPluginActivity shell = Robolectric.buildActivity(DcPluginActivity.class, intent).setup().get();
        TextView page = (TextView) ((ViewGroup) shell.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("DcPluginPage @ DcPluginActivity: user_agreement", page.getText().toString());
        assertEquals(Arrays.asList("onCreate " + shell, "onStart", "onResume"), logs("DcPluginPage"));
        // Back finishes the shell.
        shell.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shell.isFinishing());

        // a listed page gets the shell that also swaps the base context's resources
        String splash = "com.obnetia.framework.agent.DcSplashActivty";
        // An intent carrying the class in its "activity" extra is redirected to
        // DcPluginExActivity, which finishes right after create.
        game.startActivity(new Intent().setClassName(game, splash).putExtra("activity", splash));
        intent = shadowOf(game).getNextStartedActivity();
        assertEquals(DcPluginExActivity.class.getName(), intent.getComponent().getClassName());
        DcPluginExActivity ex = Robolectric.buildActivity(DcPluginExActivity.class, intent).create().get();
        assertSame(JyslApplication.mPlugin.getResource(), ex.getBaseContext().getResources());
        assertTrue(ex.isFinishing());
    }

    @Test
    public void startRunsThePluginServiceThroughProxyService() {
        JYSLWebActivity game = startOnPluginChannel(1);
        // Starting the game also started ProxyService, which hands its lifecycle calls to the
        // plugin service.
        Intent intent = shadowOf(game).getNextStartedService();
        assertEquals(ProxyService.class.getName(), intent.getComponent().getClassName());
        // startCommand's flags and start id, 0 and 7, reach the plugin service unchanged.
        ServiceController<ProxyService> started = Robolectric.buildService(ProxyService.class, intent).create()
                .startCommand(0, 7);
        ProxyService service = started.get();
        assertEquals(Arrays.asList("attach " + service, "onCreate " + service, "onStartCommand " + intent + " 0 7"),
                logs("DcPluginService"));
        // The proxy answers START_NOT_STICKY.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(intent, 0, 8));

        // Logs are cleared so the bound service's messages are checked on their own.
        ShadowLog.clear();
        ServiceController<ProxyService> bound = Robolectric.buildService(ProxyService.class, intent).create().bind()
                .unbind();
        assertEquals(Arrays.asList("attach " + bound.get(), "onCreate " + bound.get(), "onUnbind " + intent),
                logs("DcPluginService"));

        // a service class that can't be loaded, and a restart without an intent, stop the proxy
        ServiceController<ProxyService> broken = Robolectric.buildService(ProxyService.class,
                new Intent(intent).putExtra("serviceName", "no.such.Service")).create().bind().unbind();
        // The proxy returns START_NOT_STICKY and stops itself.
        assertEquals(Service.START_NOT_STICKY, broken.get().onStartCommand(null, Service.START_FLAG_RETRY, 9));
        assertTrue(shadowOf(broken.get()).isStoppedBySelf());
    }

    @Test
    public void proxyImplGivesConfigIdsAndChannel() {
        ProxyImpl proxy = new ProxyImpl();
        // getDcConfig reads from PlatformConfig, and setDcConfig writes the PrileLorConfig static
        // field of that name. An unknown name is ignored on write and reads back as null.
        assertEquals(PlatformConfig.getInstance().getData("JYSL_GAMEID", null), proxy.getDcConfig("JYSL_GAMEID"));
        proxy.setDcConfig("sUid", "u42");
        assertEquals("u42", PrileLorConfig.sUid);
        assertEquals("u42", proxy.getDcConfig("sUid"));
        proxy.setDcConfig("NO_SUCH_FIELD", "x");
        assertNull(proxy.getDcConfig("NO_SUCH_FIELD"));

        assertTrue(proxy.getImei().length() > 0);
        String guid = proxy.getGUIDDeviceId();
        assertTrue(guid.length() > 0);
        // The GUID stays the same across calls.
        assertEquals(guid, proxy.getGUIDDeviceId());

        Map<String, String> settings = PlatformConfig.getInstance().getMap();
        String channel = settings.get("JYSL_CHANNELID");
        try {
            settings.put("JYSL_CHANNELID", "77");
            // readAdChannel picks up the changed setting. The finally block restores the setting
            // and reads it again so the channel id matches.
            proxy.readAdChannel();
            assertEquals("77", proxy.getChannelId());
        } finally {
            settings.put("JYSL_CHANNELID", channel);
            proxy.readAdChannel();
        }
    }

    @Test
    public void proxyUserDateSavesListsAndDeletesAccounts() {
        ProxyUserDateImpl store = new ProxyUserDateImpl();
        // An empty store returns null.
        assertNull(store.getUserData());
        UserData alice = new UserData("1", "alice", "A", "pw1", "s1", "t1", "1", true, "s", "r", "1", "0");
        UserData bob = new UserData("2", "bob", "B", "pw2", "s2", "t2", "2", false, "s", "r", "1", "0");
        UserData alice2 = new UserData("1", "alice", "A", "pw3", "s3", "t3", "3", true, "s", "r", "1", "0");
        store.saveDatatoFile(alice.toString());
        store.saveDatatoFile(bob.toString());
        // The third record repeats the first record's id and name, so it replaces that record and
        // moves to the end. The malformed string is not stored.
        store.saveDatatoFile(alice2.toString());
        store.saveDatatoFile("{not json");
        List<UserData> all = ToJsonUserDate.ToJson(store.getAllUserData());
        assertEquals(Arrays.asList(bob.toString(), alice2.toString()),
                Arrays.asList(all.get(0).toString(), all.get(1).toString()));
        // getUserData gives the last record in the list.
        assertEquals(alice2.toString(), store.getUserData());

        // Deleting with the old record's string also removes its replacement, so records are
        // matched on the account rather than on the whole string.
        store.deleteDataFile(alice.toString());
        assertEquals(1, ToJsonUserDate.ToJson(store.getAllUserData()).size());
        assertEquals(bob.toString(), store.getUserData());
    }

    @Test
    public void statisticsAndUserCallbackReachTheSdk() throws Exception {
        JYSLWebActivity game = startGame();
        awaitCode(1);
        Dialog offered = ShadowDialog.getLatestDialog();
        // The dialog offered at start is dismissed, so the dialog opened by login() can be told
        // apart from it.
        offered.dismiss();
        ProxyUserCallBackImpl user = new ProxyUserCallBackImpl();
        user.login(game);
        assertTrue(ShadowDialog.getLatestDialog() instanceof IndexDialog);
        assertNotSame(offered, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        user.logout();
        awaitCode(7);

        JSONObject order = new JSONObject().put("order_id", "DC100001");
        // payEvent sends a pay event with the order JSON as data and success "1" for true.
        new ProxyIStatisticsImpl().payEvent(order, true);
        await(() -> !SdkServerStub.events().isEmpty());
        Map<String, String> event = SdkServerStub.events().get(0);
        assertEquals(Arrays.asList("pay", order.toString(), "1"),
                Arrays.asList(event.get("event"), event.get("data"), event.get("success")));
    }
}
