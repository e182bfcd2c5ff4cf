/*
 * Base Drawable for animated indicators. It owns one white, anti-aliased fill Paint and a list of
 * ValueAnimators that is created on first use. Subclasses draw with that paint and create the
 * animators. start() builds them once and starts them unless one is already started; stop() ends
 * them. setAlpha and setColorFilter apply to the shared paint.
 */
package com.lorvofen.liaoba.view.chatRoom.view.indicator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * 麦位说话波纹的动画图形，子类负责绘制和创建动画
 */
public abstract class Indicator extends Drawable implements Animatable {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null until the first start(); after that the same list is reused across every stop and
     * start.
     */
    private ArrayList<ValueAnimator> mAnimators;

    public Indicator() {
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract ArrayList<ValueAnimator> onCreateAnimators();

    @Override
    public void draw(Canvas canvas) {
        draw(canvas, mPaint);
    }

    @Override
    public void start() {
        if (mAnimators == null) {
            mAnimators = onCreateAnimators();
        }
        // isRunning is true as soon as any one animator has started, so a partly started set is
        // not started again.
        if (isRunning()) {
            return;
        }
        for (ValueAnimator animator : mAnimators) {
            animator.start();
        }
        // Asks for a first redraw; later frames need update listeners to invalidate the drawable,
        // for example through postInvalidate().
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (mAnimators == null) {
            return;
        }
        for (ValueAnimator animator : mAnimators) {
            // end() moves each animator to its final value instead of freezing it where it is.
            animator.end();
        }
    }

    @Override
    public boolean isRunning() {
        if (mAnimators == null) {
            return false;
        }
        for (ValueAnimator animator : mAnimators) {
            if (animator.isStarted()) {
                return true;
            }
        }
        return false;
    }

    public void addUpdateListener(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener updateListener) {
        animator.addUpdateListener(updateListener);
    }

    public void postInvalidate() {
        invalidateSelf();
    }

    /**
     * These are the bounds set by the host; IndicatorView makes them its size minus its padding.
     */
    public int getWidth() {
        return getBounds().width();
    }

    public int getHeight() {
        return getBounds().height();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, whatever the alpha is.
        return PixelFormat.TRANSLUCENT;
    }
}
