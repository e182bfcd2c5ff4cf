/*
 * A ViewPager subclass with no added behavior; both constructors hand their arguments directly to
 * the matching ViewPager constructors.
 */
package com.lorvofen.liaoba.view.common.wedget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class ChildViewPager extends ViewPager {
    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildViewPager(Context context) {
        super(context);
    }
}
