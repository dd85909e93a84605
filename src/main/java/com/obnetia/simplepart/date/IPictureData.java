/*
 * Base64-encoded PNG data for the registration screen's account and password icons, held as string
 * constants.
 */
package com.obnetia.simplepart.date;

/**
 * 注册界面的账号、密码图标（Base64 PNG，占位：蓝色、橙色方块）
 */
public interface IPictureData {
    String REG_ACCOUNT_DATA = "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mMwTjtDEmIY1TCqYfhqAAAyDmUQmeLCAAAAAABJRU5ErkJggg==";
    String REG_PASSWORD_DATA = "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mP438FAEmIY1TCqYfhqAADdKYcQMkoZ0AAAAABJRU5ErkJggg==";
}
