/*
 * Assigns ChatRoomWithCountryActivity's tab layout, toolbar, flag image and pager from views found
 * by id under a given root, and clears them again in unbind. No listeners are attached.
 */
package com.lorvofen.liaoba.view.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.lorvofen.liaoba.R;

public class ChatRoomWithCountryActivity_ViewBinding implements Unbinder {
  private ChatRoomWithCountryActivity target;

  @UiThread
  public ChatRoomWithCountryActivity_ViewBinding(ChatRoomWithCountryActivity target) {
    // Looks the ids up across the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRoomWithCountryActivity_ViewBinding(ChatRoomWithCountryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SmartTabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.countryFlag = Utils.findRequiredViewAsType(source, R.id.countryFlag, "field 'countryFlag'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomWithCountryActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.toolbar = null;
    target.countryFlag = null;
    target.viewPager = null;
  }
}
