/* Stand-in for the carrier one-click login SDK (Geetest OneLogin, com.geetest.onelogin), which is not served here: own code, only the members this project calls. */
package com.geetest.onelogin.o;

/** 两个值的容器：a 为消息，b 为解析出的结果 */
public class d<A, B> {
    public A a;
    public B b;

    public d(A a, B b) {
        this.a = a;
        this.b = b;
    }
}
