/*
 * Base for the package's dialogs: keeps the launching Activity, removes the title bar, makes the
 * window background transparent, and ignores taps outside the dialog.
 */
package com.obnetia.simplepart.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

public class BaseDialog extends Dialog {

    protected Activity mContext;

    public BaseDialog(Activity context) {
        super(context);
        mContext = context;
        // requestWindowFeature has to run before any setContentView call, which subclasses make
        // after this constructor returns.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        setCanceledOnTouchOutside(false);
    }


}
