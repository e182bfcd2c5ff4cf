package com.lorvofen.liaoba.common.widget.ViewPager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the tabbed list screens. It pages like ViewPager; its pages load their data only
 * once shown, through BaseFragment's lazy fetch.
 */
public class LazyViewPager extends ViewPager {

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
