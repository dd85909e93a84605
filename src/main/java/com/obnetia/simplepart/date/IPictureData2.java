/*
 * Base64-encoded PNG data for the home screen register icon, held as a string constant.
 */
package com.obnetia.simplepart.date;

/**
 * 首页的注册图标（Base64 PNG，占位：红色方块）
 */
public interface IPictureData2 {
    String INDEX_REGISTER_DATA = "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mO4a2xMEmIY1TCqYfhqAABiEUMQSChRMQAAAABJRU5ErkJggg==";
}
