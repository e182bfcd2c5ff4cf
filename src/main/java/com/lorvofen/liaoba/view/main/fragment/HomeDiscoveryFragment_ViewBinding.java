/*
 * Looks up the fragment's recycler and refresh layout in the source view it is given, stores them
 * in the fragment's fields, and clears them again in unbind.
 */
package com.lorvofen.liaoba.view.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvofen.liaoba.R;

/**
 * Butter Knife binding for HomeDiscoveryFragment: the gift wall list and its refresh layout.
 */
public class HomeDiscoveryFragment_ViewBinding implements Unbinder {
  private HomeDiscoveryFragment target;

  /**
   * Only a source-view form exists, so the caller must pass the inflated layout that holds both
   * ids.
   */
  @UiThread
  public HomeDiscoveryFragment_ViewBinding(HomeDiscoveryFragment target, View source) {
    this.target = target;

    target.homeDiscoveryRecycler = Utils.findRequiredViewAsType(source, R.id.home_discovery_recycler, "field 'homeDiscoveryRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDiscoveryFragment target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeDiscoveryRecycler = null;
    target.refreshLayout = null;
  }
}
