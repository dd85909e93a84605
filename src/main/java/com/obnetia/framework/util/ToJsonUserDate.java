/*
 * Parses user records from JSON text into UserData, one object with ToJSONObject or an array with
 * ToJson. Both read the same twelve keys, all required: eleven strings and the boolean checked.
 * Values are read in one order but handed to the UserData constructor in another (uid, passport,
 * nickname, password, sessionid, sdk_token, time, checked, service_name, role_name, user_type,
 * login_type), so adding a field means matching the constructor's parameter order, not the read
 * order.
 */
package com.obnetia.framework.util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ToJsonUserDate {
    public static UserData ToJSONObject(String userdate){
        // Stays null when the text is not a JSON object or any key is missing, so callers must
        // handle a null result.
        UserData userData = null;
        try {
            JSONObject json = new JSONObject(userdate);
            String role_name = json.getString("role_name");
            String uid = json.getString("uid");
            String password = json.getString("password");
            String user_type = json.getString("user_type");
            String passport = json.getString("passport");
            String sdk_token = json.getString("sdk_token");
            String login_type = json.getString("login_type");
            String service_name = json.getString("service_name");
            String nickname = json.getString("nickname");

            boolean checked = json.getBoolean("checked");
            String sessionid = json.getString("sessionid");
            String time = json.getString("time");

            userData = new UserData(uid,passport,nickname,password,sessionid,
                    sdk_token,time,
                    checked,service_name,
                    role_name,user_type,
                    login_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userData;
    }
    public static ArrayList<UserData> ToJson(String allUserData){
        // Never returns null: a parse error keeps whatever was added before the failure, e.g. an
        // array of three records whose second lacks "time" yields a list of one.
        ArrayList<UserData> arrayList=new ArrayList<UserData>();
        try {
            JSONArray jsonArray=new JSONArray(allUserData);
            for (int i=0;i<jsonArray.length();i++){
                JSONObject json = jsonArray.getJSONObject(i);
                String role_name = json.getString("role_name");
                String uid = json.getString("uid");
                String password = json.getString("password");
                String user_type = json.getString("user_type");
                String passport = json.getString("passport");
                String sdk_token = json.getString("sdk_token");
                String login_type = json.getString("login_type");
                String service_name = json.getString("service_name");
                String nickname = json.getString("nickname");

                boolean checked = json.getBoolean("checked");
                String sessionid = json.getString("sessionid");
                String time = json.getString("time");

                UserData userData = new UserData(uid,passport,nickname,password,sessionid,
                        sdk_token,time,
                        checked,service_name,
                        role_name,user_type,
                        login_type);

                arrayList.add(userData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return arrayList;
    }
}
