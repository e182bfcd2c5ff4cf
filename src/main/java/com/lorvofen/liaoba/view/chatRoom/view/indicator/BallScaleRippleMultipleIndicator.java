/*
 * Draws two outlined rings that grow and fade as staggered ripples. onCreateAnimators builds a
 * scale and an alpha animator per ring, each writing that ring's slot in scaleFloats or alphaInts
 * and requesting a redraw; draw reads both arrays to paint 2-pixel rings.
 */
package com.lorvofen.liaoba.view.chatRoom.view.indicator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

public class BallScaleRippleMultipleIndicator extends Indicator {
    /**
     * Per-ring state at index 0 and 1; alpha starts at 0, so both rings stay invisible until their
     * fade animators run.
     */
    private float[] scaleFloats = new float[]{1.0f, 1.0f};
    private int[] alphaInts = new int[]{0, 0};

    public void draw(final Canvas canvas, final Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);

        // Each ring applies its own alpha and scale, then draws around the centre with radius half
        // the width.
        for (int i = 0; i < 2; i++) {
            paint.setAlpha(alphaInts[i]);
            canvas.scale(scaleFloats[i], scaleFloats[i], getWidth() / 2, getHeight() / 2);
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, paint);
        }
    }

    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        final long[] delays = new long[]{0, 500};
        final long[] delays_alpha = new long[]{500, 1000};
        for (int i = 0; i < 2; i++) {
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(0.7f, 1.0f);
            final int index = i;
            scaleAnim.setInterpolator(new LinearInterpolator());
            scaleAnim.setDuration(2500);
            // Repeat count 2 gives three 2.5-second runs, so the ripple ends on its own after 7.5
            // s instead of looping.
            scaleAnim.setRepeatCount(2);
            addUpdateListener(scaleAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scaleFloats[index] = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            ValueAnimator alphaAnim = ValueAnimator.ofInt(255, 0);
            // The second ring starts above the 255 maximum; the Math.min below caps it, so that
            // ring stays fully opaque for the first part of each fade.
            if (i == 1) alphaAnim = ValueAnimator.ofInt(330, 0);
            alphaAnim.setDuration(2500);
            alphaAnim.setRepeatCount(2);
            final int alphaIndex = i;
            addUpdateListener(alphaAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    alphaInts[alphaIndex] = Math.min(255, (int) animation.getAnimatedValue());
                    postInvalidate();
                }
            });
            // Ring 0 fades at once and ring 1 after 500 ms from delays; the scale animators start
            // without delay.
            alphaAnim.setStartDelay(delays[i]);

            animators.add(scaleAnim);
            animators.add(alphaAnim);
        }
        return animators;
    }

}
