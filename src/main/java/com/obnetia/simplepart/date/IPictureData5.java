/*
 * Two Base64-encoded PNG constants for the login screen's account and password field icons.
 * Interface fields are implicitly public, static and final.
 */
package com.obnetia.simplepart.date;

/**
 * 登录界面的账号、密码图标（Base64 PNG，占位：紫色、青色方块）
 */
public interface IPictureData5 {
    String LOGIN_ACCOUNT = "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mPocDlDEmIY1TCqYfhqAACjoJgQneTfygAAAABJRU5ErkJggg==";
    String LOGIN_PASSWORD = "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFUlEQVR42mNgWDWTNDSqYVTD8NUAAB8CQxBOKn76AAAAAElFTkSuQmCC";
}
