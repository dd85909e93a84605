/* Stand-in for the carrier one-click login SDK (Geetest OneLogin, com.geetest.onelogin), which is not served here: own code, only the members this project calls. */
package com.geetest.onelogin.s;

/** 网页页面的关闭监听：返回键/返回按钮在网页没有历史时调用 d() */
public interface c {
    void d();
}
