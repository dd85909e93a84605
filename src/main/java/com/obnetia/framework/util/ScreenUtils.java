/*
 * Converts dp values to pixels using the screen density.
 */
package com.obnetia.framework.util;

import android.content.Context;

public class ScreenUtils {

    /** dp 转 px */
    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 3dp at density 1.5 is 4.5, which gives 5
        // rather than 4.
        return (int) (dpValue * density + 0.5f);
    }
}
