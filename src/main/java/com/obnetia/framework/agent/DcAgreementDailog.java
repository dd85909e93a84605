/*
 * A dialog with no title and three text areas, each filled through its own setter. Passing null
 * hides that area, and any other text is shown with tappable links. The views are looked up by
 * resource name in the constructor, so the layout must contain all three ids before any setter is
 * called.
 */
package com.obnetia.framework.agent;

import android.app.Dialog;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.obnetia.framework.util.ResourcesUtil;

/**
 * 用户协议/隐私政策提示框：三段文字，文字里的链接可点；某段传 null 时隐藏
 */
public class DcAgreementDailog extends Dialog {
    private final TextView mMessage;
    private final TextView mMessageV2;
    private final TextView mMessageV3;

    public DcAgreementDailog(Context context) {
        super(context);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ResourcesUtil.getLayoutId(context, "prilelor_agreement_dialog_v2"));
        mMessage = findViewById(ResourcesUtil.getViewID(context, "dialog_message"));
        mMessageV2 = findViewById(ResourcesUtil.getViewID(context, "dialog_message_v2s"));
        mMessageV3 = findViewById(ResourcesUtil.getViewID(context, "dialog_message_v3s"));
    }

    public void setMessage(CharSequence message) {
        show(mMessage, message);
    }

    public void setMessagev2(CharSequence message) {
        show(mMessageV2, message);
    }

    public void setMessagev3(CharSequence message) {
        show(mMessageV3, message);
    }

    /**
     * Shared by the three setters. An empty string still counts as text and keeps the view
     * visible; only null hides it.
     */
    private static void show(TextView view, CharSequence message) {
        if (message == null) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setText(message);
        // ClickableSpan 只有配上 LinkMovementMethod 才响应点击
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setVisibility(View.VISIBLE);
    }
}
