/*
 * Keeps at most one non-cancelable, title-less spinner dialog in a static field. Hiding dismisses
 * it and clears the field, so the next show builds a fresh dialog.
 */
package com.obnetia.framework.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 请求时的加载框：一个不可取消的小 Dialog，里面一个 ProgressBar
 */
public class ProgressBarUtil {
    private static Dialog sDialog;

    public static void showProgressBar(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A second show while the dialog is visible is ignored, so overlapping requests share one
        // spinner.
        if (sDialog != null && sDialog.isShowing()) {
            return;
        }
        sDialog = new Dialog(activity);
        sDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sDialog.setCancelable(false);
        sDialog.setContentView(new ProgressBar(activity));
        if (sDialog.getWindow() != null) {
            sDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        sDialog.show();
    }

    public static void hideProgressBar(Activity activity) {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        // Cleared after dismissal so the next showProgressBar builds a new dialog for the activity
        // it is given.
        sDialog = null;
    }
}
