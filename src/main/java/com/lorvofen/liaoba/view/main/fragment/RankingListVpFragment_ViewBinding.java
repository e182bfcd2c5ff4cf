/*
 * Binds the fragment's tab layout and view pager from the given source view and clears both fields
 * on unbind.
 */
package com.lorvofen.liaoba.view.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.lorvofen.liaoba.R;

/**
 * Butter Knife binding for RankingListVpFragment: the time tabs and their pager.
 */
public class RankingListVpFragment_ViewBinding implements Unbinder {
  private RankingListVpFragment target;

  @UiThread
  public RankingListVpFragment_ViewBinding(RankingListVpFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent from the source or the view is not of the
    // given type, and the quoted field name goes into that error message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingListVpFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
