/*
 * Base64-encoded PNG data for the home screen login icon, held as a constant.
 */
package com.obnetia.simplepart.date;

/**
 * 首页的登录图标（Base64 PNG，占位：绿色方块）
 */
public interface IPictureData1 {
    String INDEX_LOGIN_DATA = "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mMwXmVMEmIY1TCqYfhqAACbcBAQDtxjWwAAAABJRU5ErkJggg==";
}
