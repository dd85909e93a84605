/*
 * Holds the fields of one locally saved account and serializes them as a JSON object through
 * toString. Only passport and password have getters; every other field is reachable only through
 * that JSON. Values are stored exactly as the constructor receives them, nulls included, and
 * toString is where the nulls are handled.
 */
package com.obnetia.framework.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地保存的一个账号；toString 是 ToJsonUserDate 读回的 JSON
 */
public class UserData {
    private String uid;
    private String passport;
    private String nickname;
    private String password;
    private String sessionid;
    private String sdk_token;
    private String time;
    private boolean checked;
    private String service_name;
    private String role_name;
    private String user_type;
    private String login_type;

    /**
     * Takes all twelve fields in declaration order. simpleLoginAct passes the account name as both
     * passport and nickname, and the login time as Unix seconds in string form.
     */
    public UserData(String uid, String passport, String nickname, String password, String sessionid,
                    String sdk_token, String time, boolean checked, String service_name,
                    String role_name, String user_type, String login_type) {
        this.uid = uid;
        this.passport = passport;
        this.nickname = nickname;
        this.password = password;
        this.sessionid = sessionid;
        this.sdk_token = sdk_token;
        this.time = time;
        this.checked = checked;
        this.service_name = service_name;
        this.role_name = role_name;
        this.user_type = user_type;
        this.login_type = login_type;
    }

    public String getPassport() {
        return passport;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public String toString() {
        // If a put throws, the trace is printed and the partly built object is still returned, so
        // keys after the failing one would be missing.
        JSONObject json = new JSONObject();
        try {
            // null 写成 "" ，否则键会缺失，ToJsonUserDate 读不回来
            json.put("uid", uid == null ? "" : uid);
            json.put("passport", passport == null ? "" : passport);
            json.put("nickname", nickname == null ? "" : nickname);
            json.put("password", password == null ? "" : password);
            json.put("sessionid", sessionid == null ? "" : sessionid);
            json.put("sdk_token", sdk_token == null ? "" : sdk_token);
            json.put("time", time == null ? "" : time);
            // checked is the only non-string field. It is written as a JSON boolean, not a string,
            // so a reader must fetch it with a boolean getter.
            json.put("checked", checked);
            json.put("service_name", service_name == null ? "" : service_name);
            json.put("role_name", role_name == null ? "" : role_name);
            json.put("user_type", user_type == null ? "" : user_type);
            json.put("login_type", login_type == null ? "" : login_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
