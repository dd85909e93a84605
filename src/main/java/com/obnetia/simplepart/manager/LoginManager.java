/*
 * Opens the login dialog: login stores the caller's activity in the shared static sActivity, then
 * builds an IndexDialog from that activity and the event callback and shows it.
 */
package com.obnetia.simplepart.manager;

import android.app.Activity;

import com.obnetia.simplepart.date.IEvent;
import com.obnetia.simplepart.view.IndexDialog;

/**
 * Desc: 登录界面管理类，负责弹出登录界面
 */

public abstract class LoginManager
{

	public static boolean isLogin = false;


    public static Activity sActivity;

    public static void login(Activity mActivity, IEvent iEvent)
    {
        sActivity = mActivity;
        IndexDialog indexDialog = new IndexDialog(mActivity,iEvent);
        indexDialog.show();
    }

}
