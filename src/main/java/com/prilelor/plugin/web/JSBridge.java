/*
 * Exposes methods to page JavaScript through @JavascriptInterface and turns each call into a call
 * on the SDK singleton. Role and payment calls take a JSON string and read fields by fixed keys,
 * using defaults for missing ones. They copy the values into a parameter bean and pass it on;
 * malformed JSON is only logged, and the SDK is then not called. Getter methods return SDK values
 * as strings to the page. Several handlers are empty, so page calls to them do nothing.
 */
package com.prilelor.plugin.web;

import android.webkit.JavascriptInterface;

import com.obnetia.framework.PrileLorConfig;
import com.obnetia.framework.bean.DcPayParam;
import com.obnetia.framework.bean.DcRoleParam;
import com.obnetia.framework.util.DcLogUtil;
import com.obnetia.openapi.JyslSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class JSBridge implements WebViewJavaScriptFunction {


    public void onJsFunctionCalled(String tag) {

    }

    @JavascriptInterface
    public void login() {
        // 调用登录
        JyslSDK.getInstance().login();
    }

    @JavascriptInterface
    public void logout() {
        //调用登出
        JyslSDK.getInstance().logout();
    }

    //游戏id为256时不响应
    @JavascriptInterface
    public void lgoin() {
        // Apart from this check it does the same as login(), so either spelling reaches the same
        // SDK login.
        if (PrileLorConfig.JYSL_GAMEID.equals("256")) return;
        JyslSDK.getInstance().login();
    }


    @JavascriptInterface
    public void createrole(String roleInfo) {
        // 调用角色创建方法
        try {
            // Text that is not a JSON object throws JSONException, which jumps to the catch and
            // skips createRole entirely. For example, {"roleid":"7"} gives roleId "7", level 1,
            // and empty strings for the rest.
            JSONObject json = new JSONObject(roleInfo);
            String serverId = json.has("serverid") ? json.optString("serverid") : ""; //服务器id
            String serverName = json.has("servername") ? json.optString("servername") : ""; //服务器名称
            // A missing roleid defaults to "1" and a missing rolelevel to 1, while the other
            // fields default to empty. optInt turns a non-numeric level such as "abc" into 0, and
            // accepts a numeric string such as "12" as 12.
            String roleId = json.has("roleid") ? json.optString("roleid") : "1"; //角色id
            String roleName = json.has("rolename") ? json.optString("rolename") : ""; //角色名称
            String roleCreateTime = json.has("rolecreatetime") ? json.optString("rolecreatetime") : ""; //创建时间
            int roleLevel = json.has("rolelevel") ? json.optInt("rolelevel") : 1; //等级

            DcRoleParam roleParam = new DcRoleParam();
            roleParam.setRoleId(roleId);
            roleParam.setRoleName(roleName);
            roleParam.setRoleLevel(roleLevel);
            roleParam.setServerId(serverId);
            roleParam.setRoleCreateTime(roleCreateTime);
            roleParam.setServerName(serverName);
            JyslSDK.getInstance().createRole(roleParam);
        } catch (JSONException e) {
            DcLogUtil.d( "createRole出错!");
        }
    }

    @JavascriptInterface
    public void entergame(String roleInfo) {
        // 调用进入游戏方法
        try {
            // Same keys, defaults and parsing as createrole; only the final SDK call differs.
            JSONObject json = new JSONObject(roleInfo);
            String serverId = json.has("serverid") ? json.optString("serverid") : ""; //服务器id
            String serverName = json.has("servername") ? json.optString("servername") : ""; //服务器名称
            String roleId = json.has("roleid") ? json.optString("roleid") : "1"; //角色id
            String roleName = json.has("rolename") ? json.optString("rolename") : ""; //角色名称
            String roleCreateTime = json.has("rolecreatetime") ? json.optString("rolecreatetime") : ""; //创建时间
            int roleLevel = json.has("rolelevel") ? json.optInt("rolelevel") : 1; //等级

            DcRoleParam roleParam = new DcRoleParam();
            roleParam.setRoleId(roleId);
            roleParam.setRoleName(roleName);
            roleParam.setRoleLevel(roleLevel);
            roleParam.setServerId(serverId);
            roleParam.setRoleCreateTime(roleCreateTime);
            roleParam.setServerName(serverName);
            JyslSDK.getInstance().enterGame(roleParam);
        } catch (JSONException e) {
            DcLogUtil.d("enterGame出错!");
        }
    }

    @JavascriptInterface
    public void roleuplevel(String roleInfo) {
        // 调用角色升级方法
        try {
            JSONObject json = new JSONObject(roleInfo);
            String serverId = json.has("serverid") ? json.optString("serverid") : ""; //服务器id
            String serverName = json.has("servername") ? json.optString("servername") : ""; //服务器名称
            String roleId = json.has("roleid") ? json.optString("roleid") : "1"; //角色id
            String roleName = json.has("rolename") ? json.optString("rolename") : ""; //角色名称
            String roleCreateTime = json.has("rolecreatetime") ? json.optString("rolecreatetime") : ""; //创建时间
            int roleLevel = json.has("rolelevel") ? json.optInt("rolelevel") : 1; //等级
            // Power is read as an int, defaulting to 0, and passed on as its decimal string, so
            // 1500 becomes "1500". A non-numeric value reads as 0.
            int fightValue = json.has("fightvalue") ? json.optInt("fightvalue") : 0; //战力

            DcRoleParam roleParam = new DcRoleParam();
            roleParam.setRoleId(roleId);
            roleParam.setRoleName(roleName);
            roleParam.setRoleLevel(roleLevel);
            roleParam.setServerId(serverId);
            roleParam.setRoleCreateTime(roleCreateTime);
            roleParam.setServerName(serverName);
            roleParam.setRolePower(fightValue + "");
            JyslSDK.getInstance().roleUpLevel(roleParam);
        } catch (JSONException e) {
            DcLogUtil.d("roleUpLevel出错!");
        }
    }

    @JavascriptInterface
    public void pay(String payInfo) {
        // 调用支付接口
        try {
            // Any JSONException, from parsing or from the price read below, cancels the whole
            // payment call and is only logged.
            JSONObject json = new JSONObject(payInfo);
            String cpbill = json.has("cpbill") ? json.optString("cpbill") : ""; //订单编号
            String productId = json.has("productid") ? json.optString("productid") : ""; //商品编号
            // This is the only mixed-case key, so the page must send exactly "ApplePrdId".
            String applePrdId = json.has("ApplePrdId") ? json.optString("ApplePrdId") : ""; //苹果商品编号
            String productName = json.has("productname") ? json.optString("productname") : ""; //商品名称
            String productDesc = json.has("productdesc") ? json.optString("productdesc") : ""; //商品描述
            String serverId = json.has("serverid") ? json.optString("serverid") : ""; //服务器id
            String serverName = json.has("servername") ? json.optString("servername") : ""; //服务器名称
            String roleId = json.has("roleid") ? json.optString("roleid") : "1"; //角色id
            String roleName = json.has("rolename") ? json.optString("rolename") : ""; //角色名称
            int roleLevel = json.has("rolelevel") ? json.optInt("rolelevel") : 1; //等级
            // Unlike the other fields, price uses getDouble. A present but non-numeric price
            // throws and aborts the payment, while a missing price defaults to 1. A numeric string
            // such as "6.5" is accepted and narrowed to 6.5f.
            float payMoney = json.has("price") ? (float) json.getDouble("price") : 1; //支付金额
            String extension = json.has("extension") ? json.optString("extension") : ""; //回调参数


            DcPayParam payParam = new DcPayParam();
            payParam.setCpBill(cpbill);
            payParam.setApplePrdId(applePrdId);
            payParam.setProductId(productId);
            payParam.setProductName(productName);
            payParam.setProductDesc(productDesc);
            payParam.setServerId(serverId);
            payParam.setServerName(serverName);
            payParam.setRoleId(roleId);
            payParam.setRoleName(roleName);
            payParam.setRoleLevel(roleLevel);
            payParam.setPrice(payMoney);
            payParam.setExtension(extension);
            JyslSDK.getInstance().pay(payParam);
        } catch (JSONException e) {
            DcLogUtil.d("支付订单出错!");
        }
    }

    @JavascriptInterface
    public void beQuit() {
        // Treated as a forced logout, calling the same SDK logout as logout().
        DcLogUtil.d( "账号被顶!");
        JyslSDK.getInstance().logout();
    }

    //版本更新页面加载完成
    @JavascriptInterface
    public void checkupdatefinish() {

    }

    //版本更新页面跳转
    @JavascriptInterface
    public void checkupdatestart() {
    }

    /**
     * Empty handler, so page calls to it have no effect.
     */
    @JavascriptInterface
    public void clickentergamebutton() {
    }

    @JavascriptInterface
    public void loadingFinish() {
        // 到达角色页面
        DcLogUtil.d( "上报到达创角页面!");
        // Takes no arguments; the page only signals the event, and the SDK records the arrival.
        JyslSDK.getInstance().arriveRole();
    }

    @JavascriptInterface
    public void logAction(String loginfo) {
        // 自定义日志的上报
        DcLogUtil.d( ": " + loginfo);
        // The text is passed to the SDK unchanged after being logged.
        JyslSDK.getInstance().logAction(loginfo);
    }

    /**
     * The message argument is ignored.
     */
    @JavascriptInterface
    public void showlogo(String msg) {
    }

    //打开客服中心
    @JavascriptInterface
    public void opencustomerservicecenter() {
    }

    //获取包名
    @JavascriptInterface
    public String getpkg() {
        // 获取包名
        return JyslSDK.getInstance().getGamePkg();
    }

    //获取游戏id
    @JavascriptInterface
    public String getgameid() {
        // 获取游戏的id
        return JyslSDK.getInstance().getGameId();
    }

    //获取游戏key
    @JavascriptInterface
    public String getgamekey() {
        // 获取游戏的标识
        return JyslSDK.getInstance().getGameKey();
    }

    //获取sdk合作方id
    @JavascriptInterface
    public String getsdkpartnerid() {
        // Like the other getters, it returns the SDK value directly as the JavaScript call's
        // result.
        return JyslSDK.getInstance().getSdkPartnerid();
    }

    //获取渠道id
    @JavascriptInterface
    public String getchannelid() {
        return JyslSDK.getInstance().getChannelId();
    }


    //防沉迷查询
    @JavascriptInterface
    public void openIdCheck() {
        DcLogUtil.d( "system" + "  openIdCheck");
        // Declared void, so the page gets no value back from this call.
        JyslSDK.getInstance().openIdCheck();
    }

    //获取实名认证信息
    @JavascriptInterface
    public void getCertificationInfo() {
        // Declared void, so the page receives no certification data from this call itself.
        JyslSDK.getInstance().getCertificationInfo();
    }

    @JavascriptInterface
    public void openThirdChannel(String params) {
        DcLogUtil.d("system" + " openThirdChannel" + "=" + params);
        try {

            // Expects {"method": ..., "params": ...}. params is read as a string, so
            // {"method":"share","params":{"a":1}} passes "share" and the text {"a":1}. Missing
            // keys become empty strings.
            JSONObject object = new JSONObject(params);
            String method = object.has("method") ? object.optString("method") : "";
            String methodParams = object.has("params") ? object.optString("params") : "";
            JyslSDK.getInstance().operatChannelPluginMethod(method, methodParams);
        } catch (JSONException e) {
            DcLogUtil.d("调起第三方出错!");
        }

    }

    //健康游戏公告概述提示
    @JavascriptInterface
    public void showHealthTip() {
        // No arguments are read from the page; the SDK decides what the tip shows.
        JyslSDK.getInstance().showHealthTip();
    }

    //关闭健康游戏公告提示
    @JavascriptInterface
    public void closeHealthTip() {
        JyslSDK.getInstance().closeHealthTip();
    }

    //打开游戏隐私政策页面
    @JavascriptInterface
    public void openPrivacyPolicy() {
        JyslSDK.getInstance().openPrivacyPolicy();
    }

    //打开游戏用户协议页面
    @JavascriptInterface
    public void openUserAgreement() {
        JyslSDK.getInstance().openUserAgreement();
    }

    //获取设备详情信息
    @JavascriptInterface
    public void getPhoneDeviceInfo() {
        // Declared void, so no device details are returned to the page from this call.
        JyslSDK.getInstance().getPhoneDeviceInfo();
    }


}
