/*
 * Looks up the six views of a ranking row in the item view and stores them on the holder's fields.
 * Unbind clears those fields so the holder stops referencing the views. The constructor runs
 * first, and unbind may run only once per binder.
 */
package com.lorvofen.liaoba.view.chatRoom.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.ksbk.baseprojectlib.UI.CircleImageView;
import com.lorvofen.liaoba.R;

public class ChatRoomRankingListAdapter$ChatRoomRankingListHolder_ViewBinding implements Unbinder {
  private ChatRoomRankingListAdapter.ChatRoomRankingListHolder target;

  @UiThread
  public ChatRoomRankingListAdapter$ChatRoomRankingListHolder_ViewBinding(
      ChatRoomRankingListAdapter.ChatRoomRankingListHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class; the quoted text names the field in that error.
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.avatarRanking = Utils.findRequiredViewAsType(source, R.id.avatar_ranking, "field 'avatarRanking'", CircleImageView.class);
    target.avatarFrame = Utils.findRequiredViewAsType(source, R.id.avatar_frame, "field 'avatarFrame'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.grossValue = Utils.findRequiredViewAsType(source, R.id.gross_value, "field 'grossValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomRankingListAdapter.ChatRoomRankingListHolder target = this.target;
    // A second unbind call fails here instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRanking = null;
    target.avatarRanking = null;
    target.avatarFrame = null;
    target.tvNickname = null;
    target.tvId = null;
    target.grossValue = null;
  }
}
