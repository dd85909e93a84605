/*
 * Static handlers that a web chrome client can delegate to. A JavaScript alert becomes a dialog on
 * the SDK's current activity, and progress goes to the callback. Prompts and new windows are
 * answered with fixed results.
 */
package com.prilelor.plugin.web;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Message;
import android.view.View;

import com.obnetia.framework.PrileLorConfig;
import com.obnetia.framework.util.ResourcesUtil;
import com.obnetia.openapi.JyslSDK;

public class PublicWebChromeClient {

    public static boolean onJsAlert(View view, String url, String message) {
        AlertDialog.Builder builder;
        // From Honeycomb on, the dialog uses the style looked up by the name "myCorDialog";
        // earlier versions use the default theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            builder = new AlertDialog.Builder(JyslSDK.getInstance().getActivity(), ResourcesUtil.getStyleId(JyslSDK.getInstance().getActivity(), "myCorDialog"));
        } else {
            builder = new AlertDialog.Builder(JyslSDK.getInstance().getActivity());
        }
        // The title is always the configured game name, whatever page raised the alert.
        builder.setTitle(PrileLorConfig.JYSL_GAMENAME);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,
                                int which) {
                dialog.dismiss();
            }
        });
        // The dialog is shown only while the activity is not finishing. Any exception from show is
        // swallowed.
        if (!JyslSDK.getInstance().getActivity().isFinishing() && JyslSDK.getInstance().getActivity() != null) {
            try {
                builder.show();
            } catch (Exception e) {
            }
        }
        // Returns true even when no dialog was shown, so the alert always counts as handled.
        return true;
    }

    public static boolean onJsPrompt(View view, String url,
                                     String message, String defaultValue) {
        // Prompts whose url starts with "local_js_bridge::" are reported as handled. All others
        // return false, so the default handling applies.
        if ((url != null) && (url.startsWith("local_js_bridge::"))) {
            return true;
        }
        return false;
    }

    public static void onProgressChanged(View view, int newProgress, IWebViewCallback callback) {
        // 把进度展示到界面上
        callback.changeProgress(newProgress);
    }

    public static boolean onCreateWindow(View view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // Always returns true without using resultMsg, so no window is created here.
        return true;
    }

}
