/* Stand-in for the carrier one-click login SDK (Geetest OneLogin, com.geetest.onelogin), which is not served here: own code, only the members this project calls. */
package com.geetest.onelogin.listener;

import android.app.Activity;

import org.json.JSONObject;

/** requestToken 的回调 */
public abstract class AbstractOneLoginListener {
    /** 取号结果：status 200 成功（带 process_id、token、authcode），其它为错误码 */
    public abstract void onResult(JSONObject jsonObject);

    /** 点了登录按钮，开始取号 */
    public void onLoginLoading() {
    }

    /** 授权页返回按钮 */
    public void onBackButtonClick() {
    }

    /** 授权页已打开 */
    public void onAuthActivityCreate(Activity activity) {
    }
}
