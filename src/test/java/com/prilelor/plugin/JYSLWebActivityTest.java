/*
 * Tests JYSLWebActivity's game web view after login: the URLs it loads, what the JSBridge methods
 * do, and how result codes reach the page as javascript:akresultcallback URLs. It also covers the
 * behaviour of its WebViewClient and WebChromeClient. The RecordingWebView shadow stands in for
 * ShadowWebView throughout the class so that every loaded URL is kept in order. Each test begins
 * with login(), which clears that list, starts the game, signs in directly through simpleLoginAct
 * and stores the activity, web view and bridge in fields read by the helpers. Expected values come
 * from the app's jysl_config.properties file.
 */
package com.prilelor.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.obnetia.framework.PrileLorConfig;
import com.obnetia.framework.funHttp.httputil.HttpContract;
import com.obnetia.framework.util.DcDeviceUtil;
import com.obnetia.framework.util.ResourcesUtil;
import com.obnetia.openapi.JyslSDK;
import com.obnetia.openapi.JyslTestBase;
import com.obnetia.simplepart.simpleLoginAct;
import com.obnetia.simplepart.view.IndexDialog;
import com.obnetia.stub.SdkServerStub;
import com.prilelor.plugin.web.JSBridge;
import com.prilelor.plugin.web.impl.SystemWebView;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

/**
 * Applies the recording shadow to every WebView in every test of this class.
 */
@Config(shadows = JYSLWebActivityTest.RecordingWebView.class)
public class JYSLWebActivityTest extends JyslTestBase {

    /** ShadowWebView keeps only the last URL; this one also keeps every loadUrl in order. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * The list is static and so outlives a single test; login() and the tests clear it before
         * recording.
         */
        static final List<String> URLS = new ArrayList<>();

        @Implementation
        protected void loadUrl(String url) {
            // The URL is recorded before delegating, so getLastLoadedUrl still works as usual.
            URLS.add(url);
            super.loadUrl(url);
        }
    }

    private JYSLWebActivity act;
    private WebView web;
    private JSBridge bridge;

    private void login() {
        RecordingWebView.URLS.clear();
        SdkServerStub.addAccount("tester", "pw123");
        act = startGame();
        awaitCode(1);
        simpleLoginAct.login(act, "tester", "pw123", false);
        awaitCode(3);
        // The game web view is the first child of fl_root once login has completed.
        web = (WebView) ((FrameLayout) view("fl_root")).getChildAt(0);
        bridge = (JSBridge) shadowOf(web).getJavascriptInterface("JSBridge");
    }

    private View view(String name) {
        return act.findViewById(ResourcesUtil.getViewID(act, name));
    }

    private String last() {
        return shadowOf(web).getLastLoadedUrl();
    }

    private static String js(int code, Object data) {
        // For example, js(7, payload) gives "javascript:akresultcallback(7," followed by the
        // payload's toString() and ")".
        return "javascript:akresultcallback(" + code + "," + data + ")";
    }

    private static Properties settings() throws Exception {
        Properties p = new Properties();
        // The relative path is resolved from the working directory, so the tests must run from the
        // module directory.
        try (Reader r = new InputStreamReader(new FileInputStream("src/main/assets/jysl_config.properties"),
                StandardCharsets.UTF_8)) {
            p.load(r);
        }
        return p;
    }

    @Test
    public void loginBuildsWebViewSendsCode3AndLoadsGameUrl() throws Exception {
        // This fingerprint is set so that the game URL's simulator parameter comes out as "1".
        ShadowBuild.setFingerprint("generic/sdk_phone/emu");
        login();
        assertEquals(1, ((FrameLayout) view("fl_root")).getChildCount());
        assertTrue(web instanceof SystemWebView);
        List<String> urls = RecordingWebView.URLS;
        // Exactly two loads happen after login: first the code 3 callback, then the game URL.
        assertEquals(2, urls.size());
        assertEquals(js(3, results.get(3)), urls.get(0));
        assertTrue(urls.get(1).startsWith(HttpContract.SDK_H5GO + "?"));
        Uri game = Uri.parse(urls.get(1));
        Properties cfg = settings();
        assertEquals(cfg.getProperty("JYSL_GAMEID"), game.getQueryParameter("game_id"));
        assertEquals(cfg.getProperty("JYSL_GAME_PKG"), game.getQueryParameter("game_pkg"));
        assertEquals(cfg.getProperty("JYSL_PARTNERID"), game.getQueryParameter("partner_id"));
        assertEquals(String.valueOf(act.getPackageManager().getPackageInfo(act.getPackageName(), 0).versionCode),
                game.getQueryParameter("game_version"));
        JSONObject user = results.get(3).getJSONObject("data");
        assertEquals(user.getString("user_id"), game.getQueryParameter("user_id"));
        assertEquals(user.getString("token"), game.getQueryParameter("token"));
        assertTrue(!user.getString("token").isEmpty());
        assertEquals(DcDeviceUtil.getImei(), game.getQueryParameter("uuid"));
        assertEquals("1", game.getQueryParameter("simulator"));
    }

    @Test
    public void bridgeRoleCallsReachSdkAndBadJsonOnlyLogs() throws Exception {
        login();
        // Events recorded before this point are skipped, so only the bridge calls below are
        // examined.
        int before = SdkServerStub.events().size();
        bridge.createrole("{bad");
        bridge.entergame("nope");
        bridge.roleuplevel("");
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logs.add(item.msg);
        }
        // Malformed JSON only logs an error. Exactly five events follow from the five valid calls,
        // so the bad calls sent none.
        assertTrue(logs.containsAll(Arrays.asList("createRole出错!", "enterGame出错!", "roleUpLevel出错!")));
        String role = "{\"serverid\":\"s1\",\"roleid\":\"r9\",\"rolelevel\":3,\"fightvalue\":70}";
        bridge.createrole(role);
        bridge.entergame(role);
        bridge.roleuplevel(role);
        bridge.loadingFinish();
        bridge.logAction("open_shop");
        // Events reach the stub asynchronously, so the test waits for all five.
        await(() -> SdkServerStub.events().size() >= before + 5);
        List<String> seen = new ArrayList<>();
        JSONObject created = null;
        for (Map<String, String> e : SdkServerStub.events().subList(before, SdkServerStub.events().size())) {
            // Action events are tagged with their data to tell them apart, and the list is sorted
            // because arrival order is not fixed.
            seen.add(e.get("event") + (e.get("event").equals("action") ? ":" + e.get("data") : ""));
            assertEquals(PrileLorConfig.sUid, e.get("uid"));
            // The create_role payload is kept to check that roleid and serverid are sent as
            // role_id and server_id.
            created = e.get("event").equals("create_role") ? new JSONObject(e.get("data")) : created;
        }
        seen.sort(null);
        assertEquals(Arrays.asList("action:arrive_role", "action:open_shop", "create_role", "enter_game", "role_up"),
                seen);
        assertEquals(Arrays.asList("r9", "s1"),
                Arrays.asList(created.getString("role_id"), created.getString("server_id")));
    }

    @Test
    public void bridgeGettersGiveSettings() throws Exception {
        login();
        Properties cfg = settings();
        assertEquals(cfg.getProperty("JYSL_GAME_PKG"), bridge.getpkg());
        assertEquals(cfg.getProperty("JYSL_GAMEID"), bridge.getgameid());
        assertEquals(cfg.getProperty("JYSL_GAMEKEY"), bridge.getgamekey());
        assertEquals(cfg.getProperty("JYSL_PARTNERID"), bridge.getsdkpartnerid());
        assertEquals(cfg.getProperty("JYSL_CHANNELID"), bridge.getchannelid());
    }

    @Test
    public void lgoinIgnoredForGame256Only() {
        login();
        int shown = ShadowDialog.getShownDialogs().size();
        String id = PrileLorConfig.JYSL_GAMEID;
        // With game id 256, lgoin shows no dialog; with the real id restored, it opens the login
        // choice dialog.
        PrileLorConfig.JYSL_GAMEID = "256";
        bridge.lgoin();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        PrileLorConfig.JYSL_GAMEID = id;
        bridge.lgoin();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog() instanceof IndexDialog);
    }

    @Test
    public void logoutAndBeQuitGiveCode7AndLoadingScreen() {
        login();
        for (Runnable quit : new Runnable[] {bridge::logout, bridge::beQuit}) {
            // The background is hidden first, so the visibility checks prove that the quit brought
            // the loading screen back.
            act.hideBackground();
            RecordingWebView.URLS.clear();
            quit.run();
            // Both ways out send code 7 to the page and then blank it.
            assertEquals(Arrays.asList(js(7, results.get(7)), "about:blank"), RecordingWebView.URLS);
            assertEquals(View.VISIBLE, view("ll_tip").getVisibility());
            assertEquals(View.VISIBLE, view("iv_bg").getVisibility());
            assertEquals(View.GONE, view("fl_root").getVisibility());
        }
    }

    @Test
    public void codes16And17AndDeviceInfo19ReachPage() throws Exception {
        login();
        JSONObject cert = new JSONObject("{\"state\":1,\"data\":{\"age\":20}}");
        for (int code : new int[] {16, 17}) {
            // Codes 16 and 17 given to the SDK's result callback are forwarded to the page
            // unchanged.
            JyslSDK.getInstance().getResultCallback().onResult(code, cert);
            assertEquals(js(code, cert), last());
        }
        bridge.getPhoneDeviceInfo();
        String sent = last();
        assertTrue(sent.startsWith("javascript:akresultcallback(19,"));
        // The JSON lies between the first comma and the closing parenthesis of the callback URL.
        JSONObject data = new JSONObject(sent.substring(sent.indexOf(',') + 1, sent.length() - 1))
                .getJSONObject("data");
        assertEquals(DcDeviceUtil.getImei(), data.getString("imei"));
        assertEquals(DcDeviceUtil.getGUIDDeviceId(), data.getString("guid"));
        assertEquals(Build.MODEL, data.getString("model"));
    }

    @Test
    public void failingGamePageShowsErrorAndTapReloads() {
        login();
        String game = last();
        WebViewClient client = shadowOf(web).getWebViewClient();
        View error = view("ll_error");
        // An error for a URL other than the game page leaves the error view hidden.
        client.onReceivedError(web, -2, "net::ERR", HttpContract.SDK_BASE_HOST + "sdk/init");
        assertEquals(View.GONE, error.getVisibility());
        client.onReceivedError(web, -2, "net::ERR", game);
        assertEquals(View.VISIBLE, error.getVisibility());
        bridge.getPhoneDeviceInfo(); // a callback to the page in between is no page to reload
        RecordingWebView.URLS.clear();
        assertTrue(error.performClick());
        assertEquals(View.GONE, error.getVisibility());
        // Tapping the error view hides it and reloads only the game URL, not the later callback.
        assertEquals(Arrays.asList(game), RecordingWebView.URLS);
    }

    @Test
    public void clientsShowLoadingAlertGameNameAndRouteLinks() throws Exception {
        login();
        WebViewClient client = shadowOf(web).getWebViewClient();
        View indicator = view("monIndicator");
        // The indicator is hidden first, so seeing it again proves that onPageStarted showed it.
        indicator.setVisibility(View.GONE);
        client.onPageStarted(web, last(), null);
        assertEquals(View.VISIBLE, indicator.getVisibility());

        // The alert from the page becomes a native dialog titled with the game name.
        shadowOf(web).getWebChromeClient().onJsAlert(web, last(), "充值成功", new JsResult(r -> { }));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals(settings().getProperty("JYSL_GAMENAME"), shadowOf(alert).getTitle().toString());
        assertEquals("充值成功", shadowOf(alert).getMessage().toString());

        shadowOf(act).clearNextStartedActivities();
        // Links that are not game pages are handed off as ACTION_VIEW intents, and the web view
        // does not load them.
        for (String link : new String[] {"http://dl.example.com/game.apk", "weixin://wap/pay?id=1"}) {
            assertTrue(client.shouldOverrideUrlLoading(web, link));
            Intent sent = shadowOf(act).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, sent.getAction());
            assertEquals(link, sent.getDataString());
        }
        String page = HttpContract.SDK_BASE_HOST + "game/play/next";
        // A page on the SDK host is loaded in the same web view, and no activity is started.
        assertTrue(client.shouldOverrideUrlLoading(web, page));
        assertNull(shadowOf(act).getNextStartedActivity());
        assertEquals(page, last());
    }
}
