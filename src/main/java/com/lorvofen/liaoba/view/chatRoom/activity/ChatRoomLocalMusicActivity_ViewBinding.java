/*
 * Looks up the RecyclerView and ProgressLinearLayout for a ChatRoomLocalMusicActivity and stores
 * them in its fields; unbind() nulls both once, and a repeat call throws IllegalStateException.
 */
package com.lorvofen.liaoba.view.chatRoom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;
import com.qiang.base.widget.progressactivity.ProgressLinearLayout;

public class ChatRoomLocalMusicActivity_ViewBinding implements Unbinder {
  private ChatRoomLocalMusicActivity target;

  @UiThread
  public ChatRoomLocalMusicActivity_ViewBinding(ChatRoomLocalMusicActivity target) {
    // Starts the search at the window's decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRoomLocalMusicActivity_ViewBinding(ChatRoomLocalMusicActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or has
    // another view type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.progressActivity = Utils.findRequiredViewAsType(source, R.id.progress_activity, "field 'progressActivity'", ProgressLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomLocalMusicActivity target = this.target;
    // The null check blocks a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.progressActivity = null;
  }
}
