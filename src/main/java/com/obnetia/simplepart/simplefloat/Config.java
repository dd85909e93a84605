/*
 * Looks up a drawable by name in the app's own package and loads it with the context's current
 * theme. The id check keeps getDrawable from being called with 0.
 */
package com.obnetia.simplepart.simplefloat;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class Config {

    /**
     * 按名字取应用的 drawable，没有时返回 null
     */
    public static Drawable getDrawableByName(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id == 0) {
            return null;
        }
        return context.getResources().getDrawable(id, context.getTheme());
    }
}
