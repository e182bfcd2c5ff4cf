/*
 * Butter Knife binding for HomeNewRecommendListFragment. The constructor looks up the progress
 * layout, the refresh layout and the chat room list in the inflated layout, and unbind clears
 * them. The banner is not bound here because it sits in a header the fragment inflates itself.
 */
package com.lorvofen.liaoba.view.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;
import com.qiang.base.widget.progressactivity.ProgressLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeNewRecommendListFragment_ViewBinding implements Unbinder {
  private HomeNewRecommendListFragment target;

  @UiThread
  public HomeNewRecommendListFragment_ViewBinding(HomeNewRecommendListFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_activity, "field 'progressLayout'", ProgressLinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.homeRecommendChatRoomList = Utils.findRequiredViewAsType(source, R.id.home_recommend_chat_room_list, "field 'homeRecommendChatRoomList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewRecommendListFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLayout = null;
    target.refreshLayout = null;
    target.homeRecommendChatRoomList = null;
  }
}
