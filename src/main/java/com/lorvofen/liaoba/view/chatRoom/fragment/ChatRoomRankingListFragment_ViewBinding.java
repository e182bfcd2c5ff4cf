/*
 * Needs the fragment's root view passed in; the lookup throws if R.id.recycler is absent or not a
 * RecyclerView.
 */
package com.lorvofen.liaoba.view.chatRoom.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

/**
 * Looks up the room ranking list's recycler by id and clears it on unbind().
 */
public class ChatRoomRankingListFragment_ViewBinding implements Unbinder {
  private ChatRoomRankingListFragment target;

  @UiThread
  public ChatRoomRankingListFragment_ViewBinding(ChatRoomRankingListFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomRankingListFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
