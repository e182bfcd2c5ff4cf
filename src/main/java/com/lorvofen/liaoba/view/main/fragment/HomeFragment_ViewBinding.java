/*
 * Butter Knife binding for HomeFragment. The constructor looks up the tab strip, the pager and the
 * search button in the inflated layout and wires the button to onViewClicked, and unbind reverses
 * all of it.
 */
package com.lorvofen.liaoba.view.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.lorvofen.liaoba.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View homeChatRoomSearchView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has another type, so a layout
    // mismatch fails at binding time.
    target.fragmentHomeTab = Utils.findRequiredViewAsType(source, R.id.fragment_home_tab, "field 'fragmentHomeTab'", SmartTabLayout.class);
    target.fragmentHomeList = Utils.findRequiredViewAsType(source, R.id.fragment_home_list, "field 'fragmentHomeList'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.home_chat_room_search, "method 'onViewClicked'");
    homeChatRoomSearchView = view;
    // The debouncing listener drops clicks that come in quick succession, so one burst of taps
    // opens one search screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentHomeTab = null;
    target.fragmentHomeList = null;

    // Removing the listener also drops its captured reference to the fragment.
    homeChatRoomSearchView.setOnClickListener(null);
    homeChatRoomSearchView = null;
  }
}
