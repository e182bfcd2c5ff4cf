/*
 * Overrides only fling, scaling both velocities before RecyclerView handles them; drag scrolling
 * is left unchanged.
 */
package com.lorvofen.liaoba.common.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView whose fling velocity is multiplied by a scale (1 by default), e.g. 0.7 to fling
 * slower.
 */
public class SpeedRecyclerView extends RecyclerView {
    private double flingScale = 1;

    public SpeedRecyclerView(Context context) {
        super(context);
    }

    public SpeedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setflingScale(double flingScale) {
        this.flingScale = flingScale;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Each velocity is multiplied and then cast, which truncates toward zero: with a scale of
        // 0.7, 1000 px/s becomes 700, and -15 becomes -10.
        return super.fling((int) (velocityX * flingScale), (int) (velocityY * flingScale));
    }
}
