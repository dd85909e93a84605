/*
 * Implements ISdkUserDate by translating between JSON strings and UserData objects with
 * ToJsonUserDate, and storing them through AppUtil and UserDateCacheUtil.
 */
package com.obnetia.framework.host;

import android.content.Context;

import com.obnetia.framework.util.AppUtil;
import com.obnetia.framework.util.ToJsonUserDate;
import com.obnetia.framework.util.UserData;
import com.obnetia.framework.util.UserDateCacheUtil;
import com.obnetia.framework.util.x;
import com.prilelor.Sinterface.ISdkUserDate;

public class ProxyUserDateImpl implements ISdkUserDate {
    @Override
    public String getAllUserData() {
        return AppUtil.getAllUserData(x.app()).toString();
    }

    @Override
    public void saveDatatoFile(String userdate) {
        // ToJSONObject returns null when the string is not valid JSON or lacks a required key, and
        // that null is passed straight to AppUtil.
        UserData userData=ToJsonUserDate.ToJSONObject(userdate);
        AppUtil.saveDatatoFile(userData);
    }

    @Override
    public void saveLoginUser(Context context, String username, String password, String uid, String sdk_token, boolean isMobile) {
        UserDateCacheUtil.saveLoginUser(context,username,password,uid,sdk_token,isMobile);
    }

    @Override
    public void deleteDataFile(String userdate) {
        UserData userData=ToJsonUserDate.ToJSONObject(userdate);
        AppUtil.deleteDataFile(userData);
    }

    @Override
    public String getUserData() {
        UserData userData=AppUtil.getUserData();
        // Returns null, not an empty string, when AppUtil has no current user.
        String userdate = null;
        if (userData!=null){
            userdate = userData.toString();
        }

        return userdate;
    }

}
