// Stand-in for SVGAPlayer (com.opensource.svgaplayer): shows its drawable and "plays" each loop for a
// fixed second (no frames are rendered), then calls the app's callback: onRepeat between loops,
// onFinished after the last. Loops 0 means forever (while attached). Not the real library.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private static final int LOOP_MS = 1000;
    private int loops;
    private int played;
    private SVGACallback callback;
    private final Runnable loopEnd = new Runnable() {
        @Override
        public void run() {
            played++;
            if (callback != null) callback.onStep(0, 1.0);
            if (loops > 0 && played >= loops) {
                if (callback != null) callback.onFinished();
            } else {
                if (callback != null) callback.onRepeat();
                postDelayed(this, LOOP_MS);
            }
        }
    };

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void startAnimation() {
        removeCallbacks(loopEnd);
        played = 0;
        if (callback != null) callback.onStep(0, 0.0);
        postDelayed(loopEnd, LOOP_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(loopEnd);
        super.onDetachedFromWindow();
    }
}
