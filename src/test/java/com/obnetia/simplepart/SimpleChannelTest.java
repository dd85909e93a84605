/*
 * Runs the simple channel's login, registration and payment screens end to end under Robolectric,
 * against SdkServerStub. Each test starts the game and waits for result code 1. It then clicks
 * through the dialogs, finding views by their label or hint text with the helpers at the bottom.
 * Outcomes are checked through the result codes collected by the base class (codes(), results,
 * awaitCode), toasts, the static uid and token in PrileLorConfig, and the URLs loaded by the
 * game's web view. Every helper reads ShadowDialog's latest dialog, so each step first waits until
 * the expected dialog type is the latest one.
 */
package com.obnetia.simplepart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obnetia.framework.PrileLorConfig;
import com.obnetia.framework.util.ResourcesUtil;
import com.obnetia.openapi.JyslTestBase;
import com.obnetia.simplepart.pay.simplePayJsplugin;
import com.obnetia.simplepart.pay.simplePayment;
import com.obnetia.simplepart.view.IndexDialog;
import com.obnetia.stub.SdkServerStub;
import com.prilelor.plugin.JYSLWebActivity;
import com.prilelor.plugin.web.JSBridge;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SimpleChannelTest extends JyslTestBase {
    /**
     * find() matches these against a field's text or its hint. The hint keeps matching after the
     * field is filled, so edit() can still locate the field by these strings.
     */
    private static final String USER = "请输入您的帐号";
    private static final String PWD = "请输入您的密码";

    @Test
    public void storedAccountLogsInAgainAndLoadsGame() throws Exception {
        // The account is registered on the stub server before the game starts, so the password
        // typed below is the right one.
        SdkServerStub.addAccount("alice1", "pw1");
        JYSLWebActivity game = startGame();
        login("alice1", "pw1");
        awaitCode(3);
        // Logging out through the page bridge reports code 7 and empties the uid.
        bridge(game).logout();
        awaitCode(7);
        assertEquals("", PrileLorConfig.sUid);
        bridge(game).login();
        // Reopening the login form shows it prefilled with the account that logged in before.
        choose("登录");
        View form = root(ShadowDialog.getLatestDialog());
        assertEquals("alice1", edit(form, USER).getText().toString());
        assertEquals("pw1", edit(form, PWD).getText().toString());
        // emptied, then filled again from the account list
        edit(form, USER).setText("");
        edit(form, PWD).setText("");
        // This button opens an alert listing the saved accounts, and picking the first entry fills
        // the password back in.
        find(form, Button.class, "账号表").performClick();
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("alice1", shadowOf(list).getItems()[0].toString());
        shadowOf(list).clickOnItem(0);
        assertEquals("pw1", edit(form, PWD).getText().toString());
        find(form, Button.class, "登录").performClick();
        // codes() keeps every code received, and awaitCode(3) would already be met by the first
        // login, so the second login is detected by a second 3.
        await(() -> Collections.frequency(codes(), 3) == 2);
        assertEquals("10001", PrileLorConfig.sUid);
        assertFalse(PrileLorConfig.sToken.isEmpty());
        // The new uid and token must appear as query parameters of the game URL loaded after this
        // login.
        String url = shadowOf(gameView(game)).getLastLoadedUrl();
        assertTrue(url, url.contains("game/play/h5go?"));
        assertTrue(url, url.contains("&user_id=10001&token=" + PrileLorConfig.sToken + "&"));
    }

    @Test
    public void emptyFieldWrongPasswordAndFailButton() {
        SdkServerStub.addAccount("bob1", "right1");
        startGame();
        awaitCode(1);
        choose("登录");
        Dialog dialog = ShadowDialog.getLatestDialog();
        View form = root(dialog);
        edit(form, USER).setText("bob1");
        // With the password still empty, the click only shows a toast and leaves the form open.
        find(form, Button.class, "登录").performClick();
        assertEquals("请输入完整的帐号密码", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        edit(form, PWD).setText("wrong1");
        find(form, Button.class, "登录").performClick();
        // The wrong password reports code 4, leaves the uid empty and returns to the choice
        // dialog.
        awaitCode(4);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", PrileLorConfig.sUid);
        assertChoiceOpen();

        choose("登录");
        // The form's fail button also reports code 4, which is why the count below waits for two
        // of them.
        find(root(ShadowDialog.getLatestDialog()), Button.class, "失败").performClick();
        await(() -> Collections.frequency(codes(), 4) == 2);
        assertChoiceOpen();
        // No login code 3 was ever reported during the whole test.
        assertFalse(codes().contains(3));
    }

    @Test
    public void quickRegisterLogsInAndTakenAccountDoesNot() throws Exception {
        SdkServerStub.addAccount("taken1", "pw1");
        startGame();
        awaitCode(1);
        // The register form opens with a generated account name that starts with DcTest; it is
        // kept so it can be restored later.
        choose("注册");
        Dialog dialog = ShadowDialog.getLatestDialog();
        View form = root(dialog);
        String name = edit(form, USER).getText().toString();
        assertTrue(name.startsWith("DcTest"));
        edit(form, USER).setText("taken1");
        find(form, Button.class, "注册").performClick();
        // The toast is awaited because the registration answer arrives asynchronously.
        await(() -> "账号已存在".equals(ShadowToast.getTextOfLatestToast()));
        // a failed registration keeps the form open and logs nobody in
        assertTrue(dialog.isShowing());
        assertFalse(codes().contains(3) || codes().contains(4));

        // The generated name is put back, so the same form can now register successfully.
        edit(form, USER).setText(name);
        find(form, Button.class, "注册").performClick();
        awaitCode(3);
        assertTrue(ShadowToast.showedToast("注册成功"));
        // The payload of code 3 carries the registered name under data.username.
        assertEquals(name, results.get(3).getJSONObject("data").getString("username"));
        assertFalse(PrileLorConfig.sUid.isEmpty());
    }

    @Test
    public void payFromPageOpensPayDialogAndReportsResults() throws Exception {
        SdkServerStub.addAccount("payer1", "pw1");
        JYSLWebActivity game = startGame();
        login("payer1", "pw1");
        awaitCode(3);
        // The order JSON is given to the page bridge just as the game page would send it.
        bridge(game).pay("{\"cpbill\":\"cp1\",\"productid\":\"p1\",\"productname\":\"gem\",\"price\":6}");
        await(() -> ShadowDialog.getLatestDialog() instanceof simplePayment);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        WebView web = find(root(pay), WebView.class, null);
        // The pay dialog's web view loads the stub server's pay page for the order the stub
        // created.
        assertEquals(SdkServerStub.start() + "pay/page?order_id=DC100001", shadowOf(web).getLastLoadedUrl());

        // The interface the pay page calls is fetched under simplePayJsplugin.ANDROIDJSPLUG and
        // invoked by reflection through call().
        Object page = shadowOf(web).getJavascriptInterface(simplePayJsplugin.ANDROIDJSPLUG);
        // paySuccess leads to code 9, and payFail leads to code 11 plus a toast.
        call(page, "paySuccess");
        awaitCode(9);
        call(page, "payFail");
        awaitCode(11);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // each answer from the page has the order's state checked: still unpaid on the server
        await(() -> payEvents().size() == 2);
        for (Map<String, String> event : payEvents()) {
            // Both answers report success "0" because the stub never marked the order as paid.
            assertEquals("0", event.get("success"));
            assertTrue(event.get("data"), event.get("data").contains("\"order_id\":\"DC100001\""));
        }
    }

    //------------------------ the screens ------------------------

    private void login(String name, String pwd) {
        // Waits for code 1 first, so this must run on a freshly started game.
        awaitCode(1);
        choose("登录");
        View form = root(ShadowDialog.getLatestDialog());
        edit(form, USER).setText(name);
        edit(form, PWD).setText(pwd);
        find(form, Button.class, "登录").performClick();
    }

    /** Clicks the icon above a label of the login choice dialog. */
    private static void choose(String label) {
        // The choice dialog may not be up yet when this is called, so the helper waits until it is
        // the latest dialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof IndexDialog);
        TextView text = find(root(ShadowDialog.getLatestDialog()), TextView.class, label);
        ((ViewGroup) text.getParent()).getChildAt(0).performClick();
    }

    private static void assertChoiceOpen() {
        await(() -> ShadowDialog.getLatestDialog() instanceof IndexDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static View root(Dialog dialog) {
        // The window's decor view is the root that find() searches.
        return dialog.getWindow().getDecorView();
    }

    private static EditText edit(View root, String hint) {
        return find(root, EditText.class, hint);
    }

    /** First view of the type whose text (or hint) is the given one; any text when null. */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        // && binds tighter than ||, so the test reads: right type AND (text is null OR (a TextView
        // whose text or hint equals text)). An unset hint becomes "null" through String.valueOf,
        // so looking for the text "null" would also match it.
        if (type.isInstance(view) && (text == null || view instanceof TextView
                && (text.equals(((TextView) view).getText().toString())
                || text.equals(String.valueOf(((TextView) view).getHint()))))) {
            return type.cast(view);
        }
        // The search is depth-first in child order and returns the first match. It returns null
        // when nothing matches.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static WebView gameView(JYSLWebActivity game) {
        FrameLayout root = game.findViewById(ResourcesUtil.getViewID(game, "fl_root"));
        // The game's web view is the only child added to fl_root.
        return (WebView) root.getChildAt(0);
    }

    private static JSBridge bridge(JYSLWebActivity game) {
        // The bridge is registered on the game's web view under the JavaScript name "JSBridge".
        return (JSBridge) shadowOf(gameView(game)).getJavascriptInterface("JSBridge");
    }

    private static void call(Object target, String name) throws Exception {
        // getMethod only sees public methods. setAccessible lets invoke succeed even when the
        // target's class itself is not public.
        Method method = target.getClass().getMethod(name);
        method.setAccessible(true);
        method.invoke(target);
    }

    private static List<Map<String, String>> payEvents() {
        // Keeps only the stub's recorded events whose type is "pay".
        return SdkServerStub.events().stream().filter(e -> "pay".equals(e.get("event"))).collect(Collectors.toList());
    }
}
