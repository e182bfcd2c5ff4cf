package com.lorvofen.liaoba.view.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.widget.RecyclerViewHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeRecommendListFragment_ViewBinding implements Unbinder {
  private HomeRecommendListFragment target;

  private View view2131296879;

  private View view2131297117;

  private View view2131296577;

  private View view2131297382;

  private View view2131296565;

  @UiThread
  public HomeRecommendListFragment_ViewBinding(final HomeRecommendListFragment target,
      View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.homeRecommendChatRoomList = Utils.findRequiredViewAsType(source, R.id.home_recommend_chat_room_list, "field 'homeRecommendChatRoomList'", RecyclerView.class);
    target.homeRecommendBanner = Utils.findRequiredViewAsType(source, R.id.home_recommend_banner, "field 'homeRecommendBanner'", Banner.class);
    target.recyclerHeader = Utils.findRequiredViewAsType(source, R.id.recycler_header, "field 'recyclerHeader'", RecyclerViewHeader.class);
    view = Utils.findRequiredView(source, R.id.ranking_list, "method 'onViewClicked'");
    view2131296879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_packet, "method 'onViewClicked'");
    view2131297117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finger_guessing_game, "method 'onViewClicked'");
    view2131296577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_and_coming_star, "method 'onViewClicked'");
    view2131297382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.family, "method 'onViewClicked'");
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.homeRecommendChatRoomList = null;
    target.homeRecommendBanner = null;
    target.recyclerHeader = null;

    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131297117.setOnClickListener(null);
    view2131297117 = null;
    view2131296577.setOnClickListener(null);
    view2131296577 = null;
    view2131297382.setOnClickListener(null);
    view2131297382 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
  }
}
