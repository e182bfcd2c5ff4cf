// Stand-in for banner 1.4 (com.youth.banner): the page transformer the app names; not the real library.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> ForegroundToBackground = ForegroundToBackgroundTransformer.class;

    /** The page leaving shrinks a little behind the one coming in. */
    public static class ForegroundToBackgroundTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            float scale = position > 0 ? Math.max(0.6f, 1 - Math.abs(position) * 0.4f) : 1f;
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
