/* Stand-in for the carrier one-click login SDK (Geetest OneLogin, com.geetest.onelogin), which is not served here: own code, only the members this project calls. */
package com.geetest.onelogin.o;

/** 请求结果回调：code 200 成功，其余为错误码 */
public interface c<T> {
    void a(int code, String message, T value);
}
