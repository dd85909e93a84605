/*
 * Hosts a LoginView built with this dialog and the IEvent that IndexDialog last stored. Its back
 * icon opens a fresh IndexDialog, passing null so that the stored IEvent is kept, and then
 * dismisses this dialog.
 */
package com.obnetia.simplepart.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

public class LoginDialog extends BaseDialog {

    public LoginDialog(Activity mActivity) {
        super(mActivity);
        LoginView loginView = new LoginView(mActivity,this, IndexDialog.sIEvent);
        ImageView iv_loginViewBack = loginView.getBackView();
        iv_loginViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IndexDialog mIndexDialog = new IndexDialog(mActivity,null);
                mIndexDialog.show();
                LoginDialog.this.dismiss();
            }
        });
        setContentView(loginView);

    }

}
