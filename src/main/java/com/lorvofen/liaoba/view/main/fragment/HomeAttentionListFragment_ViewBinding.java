/*
 * Connects the eight view fields of HomeAttentionListFragment and its two "more" buttons to the
 * inflated layout, and undoes all of it on unbind. The constructor looks up each required id and
 * fails if a view is missing or has the wrong type. It also gives more_attention and more_join
 * click listeners that forward to onViewClicked. The two button views are kept in fields so that
 * unbind can remove their listeners.
 */
package com.lorvofen.liaoba.view.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeAttentionListFragment_ViewBinding implements Unbinder {
  private HomeAttentionListFragment target;

  private View view2131296799;

  private View view2131296800;

  @UiThread
  public HomeAttentionListFragment_ViewBinding(final HomeAttentionListFragment target, View source
      ) {
    this.target = target;

    View view;
    target.createRoom = Utils.findRequiredViewAsType(source, R.id.create_room, "field 'createRoom'", ImageView.class);
    target.rlCreateRoom = Utils.findRequiredViewAsType(source, R.id.rl_create_room, "field 'rlCreateRoom'", RelativeLayout.class);
    target.myRoom = Utils.findRequiredViewAsType(source, R.id.my_room, "field 'myRoom'", RecyclerView.class);
    target.followList = Utils.findRequiredViewAsType(source, R.id.follow_list, "field 'followList'", RecyclerView.class);
    target.joinList = Utils.findRequiredViewAsType(source, R.id.join_list, "field 'joinList'", RecyclerView.class);
    target.llFollow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    target.llJoin = Utils.findRequiredViewAsType(source, R.id.ll_join, "field 'llJoin'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.more_attention, "method 'onViewClicked'");
    view2131296799 = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked, so a
    // double tap does not start the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_join, "method 'onViewClicked'");
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAttentionListFragment target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createRoom = null;
    target.rlCreateRoom = null;
    target.myRoom = null;
    target.followList = null;
    target.joinList = null;
    target.llFollow = null;
    target.llJoin = null;
    target.refreshLayout = null;

    // Listeners are removed before the references are dropped, so the button views no longer point
    // back at the fragment.
    view2131296799.setOnClickListener(null);
    view2131296799 = null;
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
  }
}
