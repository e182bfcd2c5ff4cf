/*
 * Butter Knife view binding for four fields. The constructor looks each one up in the view tree
 * and casts it, and unbind sets them all to null so the activity no longer holds its views.
 */
package com.lorvofen.liaoba.view.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.lorvofen.liaoba.R;

/**
 * Butter Knife binding for RankingListActivity: the toolbar, its title, the board tabs and their pager.
 */
public class RankingListActivity_ViewBinding implements Unbinder {
  private RankingListActivity target;

  @UiThread
  public RankingListActivity_ViewBinding(RankingListActivity target) {
    // With no root given, lookups run on the window's decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingListActivity_ViewBinding(RankingListActivity target, View source) {
    this.target = target;

    // Each required lookup throws at bind time if its id is missing or has a different type, and
    // the error message names the field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
