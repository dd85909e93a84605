package com.obnetia.simplepart.date;

/**
 * 登录界面的事件：type 0 放弃登录，1 登录，2 注册（name、pwd 为输入的账号密码）
 */
public interface IEvent {
    /**
     * name and pwd are passed for every type, including 0.
     */
    void callEvent(int type, String name, String pwd);
}
