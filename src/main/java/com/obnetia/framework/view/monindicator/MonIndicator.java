/*
 * Custom view that draws three dots whose size and opacity pulse in a staggered loop. Each frame
 * works out its position in the loop from the uptime clock, so no animator state is kept. Every
 * onDraw schedules the next redraw about 32 ms later.
 */
package com.obnetia.framework.view.monindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载中的圆点动画：几个圆点依次变大变亮，循环播放（每帧按时间计算，重绘驱动动画）
 */
public class MonIndicator extends View {

    private static final int DOT_COUNT = 3;
    private static final long CYCLE_MS = 1200;
    private static final long FRAME_MS = 32;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDotRadius;
    private final float mDotGap;

    public MonIndicator(Context context) {
        this(context, null);
    }

    public MonIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // At density 2 these are a radius of 8px and a gap of 12px.
        mDotRadius = 4 * density;
        mDotGap = 6 * density;
        mPaint.setColor(0xFFFFB300);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 the wanted size is 3*16 + 2*12 = 72px wide and 16px tall, plus padding.
        // resolveSize then applies the parent's limits.
        int width = (int) (DOT_COUNT * 2 * mDotRadius + (DOT_COUNT - 1) * mDotGap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * mDotRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each dot is centred in an equal-width slot of the content area; the slot width, not
        // mDotGap, sets the spacing when drawn.
        float step = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) DOT_COUNT;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Runs 0..1 over each 1200 ms cycle: at uptime 1500 ms it is 300/1200 = 0.25.
        float phase = (SystemClock.uptimeMillis() % CYCLE_MS) / (float) CYCLE_MS;
        for (int i = 0; i < DOT_COUNT; i++) {
            // 每个圆点相位错开，0..1..0 的三角波控制大小和透明度
            float t = (phase + 1f - i / (float) DOT_COUNT) % 1f;
            float wave = t < 0.5f ? t * 2 : (1 - t) * 2;
            // Alpha spans 80 at wave 0 to 255 at wave 1.
            mPaint.setAlpha((int) (80 + 175 * wave));
            float cx = getPaddingLeft() + step * (i + 0.5f);
            canvas.drawCircle(cx, cy, mDotRadius * (0.5f + 0.5f * wave), mPaint);
        }
        // 可见时持续重绘，不可见时不再绘制，动画自然停止
        postInvalidateDelayed(FRAME_MS);
    }
}
