/*
 * Process-wide static strings shared across the SDK: game and host settings that start empty, plus
 * the current user's uid and token, which PayController and DcStatisticsPlugin read and the
 * built-in logout resets to empty.
 */
package com.obnetia.framework;

/**
 * SDK的公共配置：初始化时由 DcCore.setSdkConfig 按字段名从配置文件写入，登录成功后写入 sUid、sToken。
 */
public class PrileLorConfig {
    public static String JYSL_GAMEID = "";
    public static String JYSL_GAMENAME = "";
    public static String JYSL_GAMEKEY = "";
    public static String JYSL_GAME_PKG = "";
    public static String JYSL_PARTNERID = "";
    public static String JYSL_CHANNELID = "";
    public static String JYSL_JY_APP_STATUS = "";
    public static String JYSL_PLUG_APPID_JIYAN = "";
    public static String JYSL_SDK_HOST = "";

    //当前登录用户
    public static String sUid = "";
    public static String sToken = "";
}
