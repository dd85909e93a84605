/*
 * Shows the registration view in a dialog and, from its back control, returns to a newly created
 * index dialog.
 */
package com.obnetia.simplepart.view;

import android.app.Activity;
import android.view.View;


public class RegisterDialog extends BaseDialog {

    RegisterDialog(final Activity mActivity) {
        super(mActivity);

        // Passes the shared IndexDialog.sIEvent so that registration reports to the same callback
        // as the index dialog.
        RegisterView v = new RegisterView(mActivity,RegisterDialog.this,IndexDialog.sIEvent);
        //添加点击事件调用
        v.getBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new index dialog is shown before this one is dismissed.
                IndexDialog indexDialog = new IndexDialog(mActivity,null);
                indexDialog.show();
                RegisterDialog.this.dismiss();
            }
        });
        setContentView(v);

    }
}
