/*
 * The first two tests inflate gt_activity_one_login_web, pass it to a b instance in show() and
 * look views up by resource name. They check the title text and colours before and after a theme
 * is set through f.p(). They then check how the nav icon and the Back key step through the
 * WebView's history before the close lambda runs. The last test drives a_2 through the Coder
 * subclass and compares the code, message and value that reach its result lambda for various
 * bodies.
 */
package com.geetest.onelogin.o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.n.b;
import com.geetest.onelogin.p.f;
import com.obnetia.framework.util.ResourcesUtil;
import com.obnetia.openapi.JyslTestBase;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** One-click login SDK: its agreement web page (n.b) and its answer checks (o.a_2). */
public class OneLoginPagesTest extends JyslTestBase {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Counts runs of the lambda handed to page.a; the history test expects it to rise only when no
     * earlier page is left.
     */
    private int closed;

    private ViewGroup show(b page) {
        // Inflated without a parent, so the returned root is the layout itself, whose second child
        // the history test takes as the WebView.
        ViewGroup root = (ViewGroup) LayoutInflater.from(context)
                .inflate(ResourcesUtil.getLayoutId(context, "gt_activity_one_login_web"), null);
        page.a(() -> closed++);
        page.a(root);
        return root;
    }

    private <T extends View> T view(ViewGroup root, String id) {
        return root.findViewById(ResourcesUtil.getViewID(context, id));
    }

    @Test
    public void webPageTitleAndColoursFollowTheTheme() {
        ViewGroup root = show(new b(context, "用户协议", "https://x/user", false));
        TextView title = view(root, "gt_one_login_nav_title");
        assertEquals("用户协议", title.getText().toString());
        assertEquals(0xFFFFFFFF, title.getCurrentTextColor());
        ViewGroup nav = view(root, "gt_one_login_web_nav_layout");
        assertEquals(0xFF3973FF, ((ColorDrawable) nav.getBackground()).getColor());

        // Colour 0x00FF00 has no alpha byte, yet the title is expected to read back as 0xFF00FF00,
        // fully opaque; the theme title "协议" is expected to replace the page's own.
        f.p().a(new OneLoginThemeConfig.Builder().setAuthNavTextView("", 0, 0, true, "协议", 0x00FF00, 15)
                .setPrivacyAddFrenchQuotes(true).build());
        title = view(show(new b(context, "用户协议", "https://x/user", false)), "gt_one_login_nav_title");
        assertEquals("协议", title.getText().toString());
        assertEquals(0xFF00FF00, title.getCurrentTextColor());
        // Same theme, but with the last constructor argument true the expected title is the page's
        // own title in « », not the theme's "协议".
        title = view(show(new b(context, "用户协议", "https://x/user", true)), "gt_one_login_nav_title");
        assertEquals("«用户协议»", title.getText().toString());
    }

    @Test
    public void backGoesThroughHistoryThenCloses() {
        b page = new b(context, "隐私政策", "https://x/a", false);
        ViewGroup root = show(page);
        WebView web = (WebView) root.getChildAt(1); // added after the nav bar
        assertEquals("https://x/a", shadowOf(web).getLastLoadedUrl());
        // the page loads, then a link is followed
        shadowOf(web).pushEntryToHistory("https://x/a");
        shadowOf(web).pushEntryToHistory("https://x/b");
        // First tap: a is behind b, so the page goes back and closed stays 0; second tap: nothing
        // is behind a, so closed becomes 1.
        view(root, "gt_one_login_nav_iv").performClick();
        assertEquals("https://x/a", web.getUrl());
        assertEquals(0, closed);
        view(root, "gt_one_login_nav_iv").performClick();
        assertEquals(1, closed);

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Back via page.a(keyCode, event) is expected to return true both times: first going from
        // c to a, then closing, which makes closed 2.
        shadowOf(web).pushEntryToHistory("https://x/c");
        assertTrue(page.a(KeyEvent.KEYCODE_BACK, back));
        assertEquals("https://x/a", web.getUrl());
        assertTrue(page.a(KeyEvent.KEYCODE_BACK, back));
        assertEquals(2, closed);
    }

    /** A request that accepts a status-200 answer only with a "v", and takes it. */
    private static class Coder extends a_2<String> {
        String got;

        Coder(int decoding) {
            super("https://x/", null);
            c("secret");
            a(decoding);
        }

        @Override
        protected Map<String, String> d() {
            return null;
        }

        @Override
        protected boolean a(int status, d<String, String> result, JSONObject json) {
            // The message and value are set before the check, so a rejected answer still reports
            // "ok"; the -4 case with {"status":200} expects exactly that.
            result.a = "ok";
            result.b = json.optString("v");
            return json.has("v");
        }

        @Override
        protected boolean g() {
            return false;
        }

        /**
         * k() is called only when decode is true, before the body is passed in; the case with
         * false expects the raw body back as the message.
         */
        String answer(String body, boolean decode) {
            if (decode) {
                k();
            }
            a(body);
            // The asserts expect this lambda to have run before answer returns; if it never runs,
            // got stays null.
            a((code, message, value) -> got = code + " " + message + " " + value);
            return got;
        }
    }

    @Test
    public void answersAreCheckedDecodedAndCoded() throws Exception {
        // The same key "secret" that each Coder passes to c(...) is used to produce this body from
        // {"status":200,"v":"x"}.
        String ok = com.geetest.onelogin.g.a_2.d("{\"status\":200,\"v\":\"x\"}", "secret");
        assertEquals("200 ok x", new Coder(3).answer(ok, true));
        assertEquals("200 " + ok + " null", new Coder(3).answer(ok, false));
        assertEquals("-2 Response null! null", new Coder(3).answer("", true));
        assertEquals("-3 garbage null", new Coder(3).answer("garbage", true));
        // Both -4 cases use Coder(0). A parseable status-200 body without "v" fails Coder's check
        // with "ok" already set. The unparseable "{status:" is expected to give -4 too, but with
        // the body as its message.
        assertEquals("-4 ok null", new Coder(0).answer("{\"status\":200}", true));
        assertEquals("-4 {status: null", new Coder(0).answer("{status:", true));
        // A non-200 status is expected to become the code, -20, with the body as the message
        // rather than Coder's "ok".
        assertEquals("-20 {\"status\":-20} null", new Coder(0).answer("{\"status\":-20}", true));
    }
}
