/*
 * A grid view that measures its height as AT_MOST a very large size, so it lays out all of its
 * rows at full height instead of scrolling.
 */
package com.example.baseuilib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 以最大高度的AT_MOST测量高度，使网格按内容完全展开
 */

public class WrapContentHeightGridView extends GridView {

    public WrapContentHeightGridView(Context context) {
        super(context);
    }


    public WrapContentHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentHeightGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by two keeps the size within the bits that MeasureSpec leaves for the
        // size next to its mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
