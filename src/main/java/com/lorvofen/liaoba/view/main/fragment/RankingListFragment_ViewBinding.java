/*
 * Looks up the ranking list fragment's eighteen views in the source hierarchy and assigns them to
 * its fields, then clears those fields on unbind. No click listeners are attached here, so
 * unbinding only nulls fields.
 */
package com.lorvofen.liaoba.view.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.widget.RecyclerViewHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankingListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so that a second call can be detected and rejected.
   */
  private RankingListFragment target;

  /**
   * Runs on the UI thread. Each lookup throws if its id is missing from source or the view is not
   * of the requested class, so the inflated layout must contain all eighteen ids with compatible
   * types.
   */
  @UiThread
  public RankingListFragment_ViewBinding(RankingListFragment target, View source) {
    this.target = target;

    target.recyclerRankingList = Utils.findRequiredViewAsType(source, R.id.recycler_ranking_list, "field 'recyclerRankingList'", RecyclerView.class);
    target.avatarNo2 = Utils.findRequiredViewAsType(source, R.id.avatar_no2, "field 'avatarNo2'", CircleImageView.class);
    target.nameNo2 = Utils.findRequiredViewAsType(source, R.id.name_no2, "field 'nameNo2'", TextView.class);
    target.grossValueNo2 = Utils.findRequiredViewAsType(source, R.id.gross_value_no2, "field 'grossValueNo2'", TextView.class);
    target.tvIdNo2 = Utils.findRequiredViewAsType(source, R.id.tv_id_no2, "field 'tvIdNo2'", TextView.class);
    target.llNo2 = Utils.findRequiredViewAsType(source, R.id.ll_no2, "field 'llNo2'", LinearLayout.class);
    target.avatarNo1 = Utils.findRequiredViewAsType(source, R.id.avatar_no1, "field 'avatarNo1'", CircleImageView.class);
    target.nameNo1 = Utils.findRequiredViewAsType(source, R.id.name_no1, "field 'nameNo1'", TextView.class);
    target.grossValueNo1 = Utils.findRequiredViewAsType(source, R.id.gross_value_no1, "field 'grossValueNo1'", TextView.class);
    target.tvIdNo1 = Utils.findRequiredViewAsType(source, R.id.tv_id_no1, "field 'tvIdNo1'", TextView.class);
    target.llNo1 = Utils.findRequiredViewAsType(source, R.id.ll_no1, "field 'llNo1'", LinearLayout.class);
    target.avatarNo3 = Utils.findRequiredViewAsType(source, R.id.avatar_no3, "field 'avatarNo3'", CircleImageView.class);
    target.nameNo3 = Utils.findRequiredViewAsType(source, R.id.name_no3, "field 'nameNo3'", TextView.class);
    target.grossValueNo3 = Utils.findRequiredViewAsType(source, R.id.gross_value_no3, "field 'grossValueNo3'", TextView.class);
    target.tvIdNo3 = Utils.findRequiredViewAsType(source, R.id.tv_id_no3, "field 'tvIdNo3'", TextView.class);
    target.llNo3 = Utils.findRequiredViewAsType(source, R.id.ll_no3, "field 'llNo3'", LinearLayout.class);
    target.recyclerHeader = Utils.findRequiredViewAsType(source, R.id.recycler_header, "field 'recyclerHeader'", RecyclerViewHeader.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * A second call throws IllegalStateException because the first one cleared target. Afterwards,
   * fragment code that touches these fields sees null, which is why the fragment's refresh-enabled
   * callback checks refreshLayout.
   */
  @Override
  @CallSuper
  public void unbind() {
    RankingListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the two lists must stay in step
    // when a view is added or removed.
    target.recyclerRankingList = null;
    target.avatarNo2 = null;
    target.nameNo2 = null;
    target.grossValueNo2 = null;
    target.tvIdNo2 = null;
    target.llNo2 = null;
    target.avatarNo1 = null;
    target.nameNo1 = null;
    target.grossValueNo1 = null;
    target.tvIdNo1 = null;
    target.llNo1 = null;
    target.avatarNo3 = null;
    target.nameNo3 = null;
    target.grossValueNo3 = null;
    target.tvIdNo3 = null;
    target.llNo3 = null;
    target.recyclerHeader = null;
    target.refreshLayout = null;
  }
}
