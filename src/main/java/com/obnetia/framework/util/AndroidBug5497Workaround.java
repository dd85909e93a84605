/*
 * Makes the first child of an activity's content frame track the window's visible height. When the
 * soft keyboard covers part of a full-screen window, the layout therefore shrinks instead of being
 * hidden.
 */
package com.obnetia.framework.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 全屏模式下 adjustResize 不生效（Android issue 5497）：
 * 监听布局变化，把内容根 View 的高度设为窗口可见区域的高度，键盘弹出时页面随之缩短
 */
public class AndroidBug5497Workaround {

    public static void assistActivity(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // Must run after setContentView. With no content child there is nothing to resize, and no
        // listener is added.
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        final View child = content.getChildAt(0);
        child.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int lastHeight;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                child.getWindowVisibleDisplayFrame(visible);
                int height = visible.bottom - visible.top;
                // Skipping an unchanged height stops a loop: requestLayout triggers another global
                // layout, which then sees the same height and returns. For example, the visible
                // height drops from 2000 to 1200 when the keyboard opens, and the child is set to
                // 1200.
                if (height <= 0 || height == lastHeight) {
                    return;
                }
                lastHeight = height;
                ViewGroup.LayoutParams params = child.getLayoutParams();
                params.height = height;
                child.requestLayout();
            }
        });
    }
}
