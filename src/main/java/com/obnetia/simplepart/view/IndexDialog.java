/*
 * Shows the IndexView choice card as a dialog. Tapping the login icon opens a LoginDialog and
 * tapping the register icon opens a RegisterDialog; in both cases this dialog then closes itself.
 * The IEvent passed in is kept in a static field that other dialogs read, and LoginDialog hands it
 * to LoginView.
 */
package com.obnetia.simplepart.view;

import android.app.Activity;
import android.widget.ImageView;

import com.obnetia.simplepart.date.IEvent;

public class IndexDialog extends BaseDialog {
    static IEvent sIEvent = null;
    public IndexDialog(Activity mActivity, IEvent iEvent) {
        super(mActivity);

        // A null iEvent keeps the previously stored value. LoginDialog's back icon relies on this
        // when it reopens this dialog with null.
        if (iEvent != null) {
            sIEvent = iEvent;
        }
        IndexView indexView = new IndexView(mActivity);
        ImageView iv_indexLogin = indexView.getLoginView();
        ImageView iv_indexRegister = indexView.getRegisterView();
        iv_indexLogin.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                LoginDialog mLoginDialog = new LoginDialog(mActivity);
                mLoginDialog.show();
                IndexDialog.this.cancel();
                IndexDialog.this.dismiss();
            }
        });
        iv_indexRegister.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                RegisterDialog mRegisterDialog = new RegisterDialog(mActivity);
                mRegisterDialog.show();
                IndexDialog.this.dismiss();

            }
        });
        setContentView(indexView);
    }

}
