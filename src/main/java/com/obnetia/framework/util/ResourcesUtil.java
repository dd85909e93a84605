/*
 * Finds resource ids by name and type in the calling context's own package using
 * Resources.getIdentifier. A result of 0 means no resource with that name and type exists.
 */
package com.obnetia.framework.util;

import android.content.Context;

/**
 * 按名字取资源 id（不依赖 R 类）
 */
public class ResourcesUtil {

    public static int getLayoutId(Context context, String name) {
        return getId(context, name, "layout");
    }

    public static int getViewID(Context context, String name) {
        return getId(context, name, "id");
    }

    public static int getStyleId(Context context, String name) {
        return getId(context, name, "style");
    }

    private static int getId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
