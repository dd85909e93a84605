package com.prilelor.Sinterface;

import android.content.Context;

/**
 * One-click login plugin; initAppPlug is meant to run before openLoginAuth.
 */
public interface ISdkJiYanInterface {
    //initial
    public void initAppPlug(Context context);

    //Show one-click login page
    public void openLoginAuth(JiYanCallback jiYanCallback);

    //close LoginAuth
    public void dismissAuthActivity();
}
