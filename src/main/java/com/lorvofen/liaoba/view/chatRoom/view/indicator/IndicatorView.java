/*
 * A view that hosts one Indicator drawable. It registers itself as the drawable's callback, keeps
 * the drawable's bounds equal to its padded content area and draws it in onDraw. It starts the
 * animation on show() and stops it on hide() and when detached from the window. Because
 * verifyDrawable recognizes the indicator, invalidateSelf() from the drawable redraws this view.
 */
package com.lorvofen.liaoba.view.chatRoom.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

/**
 * 承载 Indicator 的视图，用于麦位说话波纹
 */
public class IndicatorView extends View {

    private Indicator mIndicator;

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Indicator getIndicator() {
        return mIndicator;
    }

    public void setIndicator(Indicator indicator) {
        // The old indicator is stopped and unhooked so it no longer invalidates this view.
        if (mIndicator != null) {
            mIndicator.stop();
            mIndicator.setCallback(null);
        }
        mIndicator = indicator;
        if (indicator != null) {
            indicator.setCallback(this);
            // Uses the current size. Before layout the width and height are 0, and onSizeChanged
            // sets the bounds again once the real size is known.
            indicator.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        }
        postInvalidate();
    }

    public void show() {
        setVisibility(VISIBLE);
        if (mIndicator != null) {
            mIndicator.start();
        }
    }

    public void hide() {
        if (mIndicator != null) {
            mIndicator.stop();
        }
        // INVISIBLE keeps the view's space in the layout, unlike GONE.
        setVisibility(INVISIBLE);
    }

    @Override
    protected boolean verifyDrawable(@NonNull Drawable who) {
        return who == mIndicator || super.verifyDrawable(who);
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable drawable) {
        if (verifyDrawable(drawable)) {
            invalidate();
        } else {
            super.invalidateDrawable(drawable);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mIndicator != null) {
            // Example: w 100, h 80 and padding 10 on every side give the bounds (10, 10, 90, 70).
            mIndicator.setBounds(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndicator != null) {
            // Save and restore keep any canvas changes made by the indicator from affecting later
            // drawing.
            int saveCount = canvas.save();
            mIndicator.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animators when the view leaves the window so they do not keep running while
        // nothing is shown.
        if (mIndicator != null) {
            mIndicator.stop();
        }
        super.onDetachedFromWindow();
    }
}
