/*
 * Adds no behaviour: the constructor hands the fragment manager and page list straight to the
 * library class.
 */
package com.lorvofen.liaoba.common.widget.ViewPager;

import android.support.v4.app.FragmentManager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * smarttablayout's FragmentPagerItemAdapter (utils-v4), under the name the screens import.
 */
public class FragmentPagerItemAdapter extends com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter {

    /**
     * The pages come from the library's FragmentPagerItems, built by the caller.
     */
    public FragmentPagerItemAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm, pages);
    }
}
