/*
 * Tests the one-click login path through ProxJiYanLoginImpl and the clickable links of the
 * agreement dialog. The test object serves as both the login callback and the span listener, so
 * every callback appends a marker to answers, and assertions compare that list. The feature is
 * switched through the static PrileLorConfig fields: status "1" plus a non-empty app id. The auth
 * page is then driven with OneLoginHelper's carrier, back and openable settings. idleFor advances
 * the paused main looper so that delayed answers and timeouts fire.
 */
package com.prilelor.gameapi.JiYan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.geetest.onelogin.OneLoginHelper;
import com.obnetia.framework.PrileLorConfig;
import com.obnetia.framework.agent.DcAgreementDailog;
import com.obnetia.framework.host.ProxJiYanLoginImpl;
import com.obnetia.framework.util.PlatformConfig;
import com.obnetia.framework.util.ResourcesUtil;
import com.obnetia.framework.util.SpannableStringUtil;
import com.obnetia.openapi.JyslTestBase;
import com.obnetia.stub.SdkServerStub;
import com.prilelor.Sinterface.JiYanCallback;
import com.prilelor.plugin.JYSLWebActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

import org.junit.Test;

/** One-click login through ProxJiYanLoginImpl -> DcQuickLg -> DcAppPlug_JiYan; the agreement texts. */
public class OneClickLoginTest extends JyslTestBase implements JiYanCallback, SpannableStringUtil.SpannaListener {
    /**
     * JUnit builds a new instance for each test, so the login object and answers always start
     * fresh.
     */
    private final ProxJiYanLoginImpl login = new ProxJiYanLoginImpl();
    /** What the callbacks heard: "fail", "phone <status> <params>", "U" or "P" (agreement links). */
    private final List<String> answers = new ArrayList<>();

    @Override
    public void getPhone(String phone, SortedMap<String, String> params) {
        answers.add("phone " + phone + " " + params);
    }

    @Override
    public void fail() {
        answers.add("fail");
    }

    @Override
    public void Useronclick() {
        answers.add("U");
    }

    @Override
    public void Permissonclick() {
        answers.add("P");
    }

    /** Starts the game with one-click login switched on. */
    private void startWithOneClick() {
        startGame();
        // These are set after startGame so the values in effect for initAppPlug and the later
        // requests are exactly these.
        PrileLorConfig.JYSL_JY_APP_STATUS = "1";
        PrileLorConfig.JYSL_PLUG_APPID_JIYAN = "gt-app";
        login.initAppPlug(null);
    }

    private static void idleFor(int ms) {
        // Runs only the main-looper tasks that fall due within the given time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void switchedOffFailsAtOnce() {
        startGame();
        PrileLorConfig.JYSL_JY_APP_STATUS = "0";
        PrileLorConfig.JYSL_PLUG_APPID_JIYAN = "gt-app";
        // A status other than "1" fails at once, and so does an empty app id. Two requests give
        // two fails, and no auth page is opened.
        login.openLoginAuth(this);
        PrileLorConfig.JYSL_JY_APP_STATUS = "1";
        PrileLorConfig.JYSL_PLUG_APPID_JIYAN = "";
        login.openLoginAuth(this);
        assertEquals(List.of("fail", "fail"), answers);
        assertFalse(OneLoginHelper.with().isAuthActivityShowing());
    }

    @Test
    public void tokenGivesPhoneParamsOtherStatusAnEmptyMap() {
        startWithOneClick();
        OneLoginHelper.with().setCarrier("CM");
        login.openLoginAuth(this);
        assertTrue(OneLoginHelper.with().isAuthActivityShowing());
        // 3500 ms is enough for the delayed carrier answer to arrive and the page to close.
        idleFor(3500);
        // SortedMap prints its keys alphabetically. authcode is 8 word characters, process_id is
        // 32, and token is 36 characters that may include dashes.
        assertTrue(answers.get(0), answers.get(0).matches(
                "phone 200 \\{app_id=gt-app, authcode=\\w{8}, process_id=\\w{32}, token=[-\\w]{36}, type=applogin}"));
        assertFalse(OneLoginHelper.with().isAuthActivityShowing());

        // With no carrier, the answer is status -20201 and an empty parameter map.
        OneLoginHelper.with().setCarrier(null);
        login.openLoginAuth(this);
        idleFor(3500);
        assertEquals(List.of("phone -20201 {}"), answers.subList(1, answers.size()));
    }

    @Test
    public void backFailsOnceUnopenedPageFailsAfter3s() {
        startWithOneClick();
        login.openLoginAuth(this);
        // Back closes the page and fails once. The later timeout adds no second fail, as the size
        // check after 3500 ms shows.
        assertTrue(OneLoginHelper.with().pressBack());
        assertEquals(List.of("fail"), answers);
        idleFor(3500);
        assertEquals(1, answers.size());

        // the timeout is armed again by the next request
        OneLoginHelper.with().setAuthPageOpenable(false);
        login.openLoginAuth(this);
        // Nothing has arrived at 2900 ms but the fail is in by 3100 ms, which pins the timeout to
        // about 3 seconds.
        idleFor(2900);
        assertEquals(1, answers.size());
        idleFor(200);
        assertEquals(List.of("fail", "fail"), answers);
    }

    @Test
    public void otherLoginButtonsCloseAndLogForPartner1Or312() throws Exception {
        startWithOneClick();
        // The live settings map is changed directly, so the partner id is restored in finally for
        // the tests that follow.
        Map<String, String> settings = PlatformConfig.getInstance().getMap();
        String partner = settings.get("JYSL_PARTNERID");
        try {
            // Each pair is a partner id and the id of the view clicked on the page for that
            // partner.
            String[][] clicks = {{"5", "iv_questions"}, {"312", "prilelor_tv_userPswLogins"}, {"1", "iv_questions"}};
            for (String[] click : clicks) {
                settings.put("JYSL_PARTNERID", click[0]);
                login.openLoginAuth(this);
                // The page's layout is reached through the custom view registered as
                // "title_button".
                View page = OneLoginHelper.with().getRegisterViewConfig("title_button").getView();
                page.findViewById(ResourcesUtil.getViewID(page.getContext(), click[1])).performClick();
                assertFalse(OneLoginHelper.with().isAuthActivityShowing());
            }
        } finally {
            settings.put("JYSL_PARTNERID", partner);
        }
        await(() -> actions().size() >= 2);
        Thread.sleep(300); // a record for partner 5 (sent first) would be in by now
        // Only partners 312 and 1 leave an action record. The records are sorted because they are
        // sent in the background and may arrive in any order.
        assertEquals(List.of("1", "2"), actions().stream().sorted().toList());
    }

    private static List<String> actions() {
        return SdkServerStub.events().stream().filter(e -> "action".equals(e.get("event"))).map(e -> e.get("data"))
                .toList();
    }

    @Test
    public void agreementTextsLinkToTheListener() {
        JYSLWebActivity activity = startGame();
        DcAgreementDailog dialog = new DcAgreementDailog(activity);
        SpannableStringUtil.setView(activity, dialog, this);
        // For setView, the first text holds two links that call Useronclick and Permissonclick,
        // and the second text holds none. setViewExit adds one link to the second text and hides
        // the third.
        assertEquals("《用户协议》U《隐私政策》P||", links(dialog));
        assertEquals(View.VISIBLE, text(dialog, "dialog_message_v3s").getVisibility());

        SpannableStringUtil.setViewExit(activity, dialog, this);
        assertEquals("《用户协议》U《隐私政策》P|取消授权并退出游戏U|", links(dialog));
        assertEquals(View.GONE, text(dialog, "dialog_message_v3s").getVisibility());
    }

    /** Each link of the first two texts: its text, then what a click on it told the listener. */
    private String links(DcAgreementDailog dialog) {
        StringBuilder out = new StringBuilder();
        for (String id : new String[]{"dialog_message", "dialog_message_v2s"}) {
            TextView view = text(dialog, id);
            Spanned text = (Spanned) view.getText();
            for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
                // answers is cleared before each click, so the markers appended after a link come
                // only from that link.
                answers.clear();
                span.onClick(view);
                out.append(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span))).append(String.join("", answers));
            }
            // A "|" closes each of the two texts, so a text with no links still shows up as an
            // empty section.
            out.append("|");
        }
        return out.toString();
    }

    private static TextView text(DcAgreementDailog dialog, String id) {
        return dialog.findViewById(ResourcesUtil.getViewID(dialog.getContext(), id));
    }
}
