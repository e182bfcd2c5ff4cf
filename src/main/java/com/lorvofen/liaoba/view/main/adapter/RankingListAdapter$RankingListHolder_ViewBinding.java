/*
 * Connects the five view fields of a ranking row holder to the views in its inflated layout, then
 * clears them on request. The constructor keeps the holder and fills each field from the source
 * view by its resource id. unbind() drops the holder and nulls the same fields, and it may run
 * only once.
 */
package com.lorvofen.liaoba.view.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.ksbk.baseprojectlib.UI.CircleImageView;
import com.lorvofen.liaoba.R;

public class RankingListAdapter$RankingListHolder_ViewBinding implements Unbinder {
  private RankingListAdapter.RankingListHolder target;

  @UiThread
  public RankingListAdapter$RankingListHolder_ViewBinding(RankingListAdapter.RankingListHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if the id is absent or the view has a
    // different class, so layout changes fail at bind time.
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.avatarRanking = Utils.findRequiredViewAsType(source, R.id.avatar_ranking, "field 'avatarRanking'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.grossValue = Utils.findRequiredViewAsType(source, R.id.gross_value, "field 'grossValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingListAdapter.RankingListHolder target = this.target;
    // Calling unbind() a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared before its fields, so this binder holds nothing afterwards.
    this.target = null;

    target.tvRanking = null;
    target.avatarRanking = null;
    target.tvNickname = null;
    target.tvId = null;
    target.grossValue = null;
  }
}
