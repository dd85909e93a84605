/*
 * Launches JYSLWebActivity under Robolectric after starting SdkServerStub. It pumps the main
 * looper until a dialog exists or about four seconds pass. It then prints the visible view tree of
 * the activity window and of the latest dialog. It asserts nothing, so it passes whatever the
 * screen shows and is meant to be read.
 */
package com.obnetia.openapi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnetia.stub.SdkServerStub;
import com.prilelor.plugin.JYSLWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the program as a player does: Robolectric runs JyslApplication and JYSLWebActivity against the SDK server
 * stand-in, then prints what the screen shows. Run: mvn -q test -Dtest=JyslStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class JyslStart {

    @Test
    public void start() throws Exception {
        System.out.println("SDK server stand-in at " + SdkServerStub.start());
        JYSLWebActivity activity = Robolectric.buildActivity(JYSLWebActivity.class).setup().get();
        // Up to 200 rounds of a 20 ms sleep plus a looper idle, about 4 s in all; the sleep gives
        // other threads time to post their answers, and the idle runs what they posted. The loop
        // stops as soon as any dialog exists.
        for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("== screen");
        print(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog " + dialog.getClass().getSimpleName());
            print(dialog.getWindow().getDecorView(), "  ");
        }
    }

    private static void print(View view, String indent) {
        // Hidden and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids whose top byte is 0x7f, the package id Android's build tools give an app's own
        // resources, are printed by name. Framework ids and NO_ID (-1, top byte 0xff) print
        // without one.
        String name = view.getId() >>> 24 == 0x7f ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Marks views with a click listener, so the printout shows what a player could tap.
        String button = view.hasOnClickListeners() ? " [button]" : "";
        System.out.println(indent + view.getClass().getSimpleName() + name + text + button);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
