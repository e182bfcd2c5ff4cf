/*
 * Draws one filled circle that pulses. Two endless 2-second linear animators move the scale from
 * 0.7 to 1.0 and the alpha from 171 to 0, each storing its value in a field and requesting a
 * redraw; draw then scales about the centre and paints with the latest alpha.
 */
package com.lorvofen.liaoba.view.chatRoom.view.indicator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

public class BallScaleIndicator extends Indicator {

    /**
     * Written by the animators and read by draw; full size and opacity before any animation runs.
     */
    protected float scale = 1.0f;
    protected int alpha = 255;

    public void draw(final Canvas canvas, final Paint paint) {
        paint.setAlpha(alpha);
        canvas.scale(scale, scale, getWidth() / 2, getHeight() / 2);
        paint.setAlpha(alpha);
        // Radius is half the width less 4, e.g. a 100-wide view draws radius 46, about 32 after
        // the 0.7 scale.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2 - 4, paint);
    }

    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        ValueAnimator scaleAnim = ValueAnimator.ofFloat(0.7f, 1.0f);
        scaleAnim.setInterpolator(new LinearInterpolator());
        scaleAnim.setDuration(2000);
        // -1 is ValueAnimator.INFINITE, so the pulse repeats until the animators are stopped.
        scaleAnim.setRepeatCount(-1);
        addUpdateListener(scaleAnim, (ValueAnimator animation) -> {
            scale = (float) animation.getAnimatedValue();
            postInvalidate();
        });
        ValueAnimator alphaAnim = ValueAnimator.ofInt(171, 0);
        alphaAnim.setInterpolator(new LinearInterpolator());
        alphaAnim.setDuration(2000);
        alphaAnim.setRepeatCount(-1);
        addUpdateListener(alphaAnim, (ValueAnimator animation) -> {
            alpha = (int) animation.getAnimatedValue();
            postInvalidate();
        });
        animators.add(scaleAnim);
        animators.add(alphaAnim);
        return animators;
    }

}
