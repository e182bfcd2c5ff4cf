/*
 * Sets up a single-line marquee text view in the constructor and reports itself as focused, so the
 * text scrolls without the user ever giving it focus.
 */
package com.lorvofen.liaoba.common.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * One-line text view whose too-long text scrolls endlessly, without needing focus.
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 asks for the marquee to repeat forever.
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        // A TextView runs its marquee only while it counts as focused or selected, so always
        // answering true keeps the text scrolling.
        return true;
    }
}
