/*
 * Connects ChatRoomRankingListActivity's toolbar title, toolbar, tab layout and view pager to
 * their views by id. unbind clears them and can run only once.
 */
package com.lorvofen.liaoba.view.chatRoom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.widget.ViewPager.LazyViewPager;

public class ChatRoomRankingListActivity_ViewBinding implements Unbinder {
  private ChatRoomRankingListActivity target;

  @UiThread
  public ChatRoomRankingListActivity_ViewBinding(ChatRoomRankingListActivity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRoomRankingListActivity_ViewBinding(ChatRoomRankingListActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to be present and of the expected class, and names the field
    // in the error if it is not.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", LazyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomRankingListActivity target = this.target;
    // The first unbind sets target to null, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field, so the activity cannot use these views after unbinding.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
