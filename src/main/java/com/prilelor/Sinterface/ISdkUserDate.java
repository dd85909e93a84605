package com.prilelor.Sinterface;

import android.content.Context;

//登录账号数据存取
public interface ISdkUserDate {
    //将用户数据存储账号信息
    public void saveDatatoFile(String datas);

    //获取上次登录数据
    public String getUserData();

    //获取用户所有账号信息
    public String getAllUserData();

    //删除指定用户信息
    public void deleteDataFile(String account);

    //用户信息数据集(账号，密码，用户id，token,是否同意服务协议)
    public void  saveLoginUser(Context context,String account,String psw,String userId,String token,boolean isAgreed);

}
