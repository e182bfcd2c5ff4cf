/*
 * Connects ChatRoomMusicListActivity's recycler and progress layout to their views by id. unbind
 * clears both fields and can be called only once.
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

public class ChatRoomMusicListActivity_ViewBinding implements Unbinder {
  private ChatRoomMusicListActivity target;

  @UiThread
  public ChatRoomMusicListActivity_ViewBinding(ChatRoomMusicListActivity target) {
    // With no source view given, the window's decor view is searched, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRoomMusicListActivity_ViewBinding(ChatRoomMusicListActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the expected type; the quoted field name is used
    // in the error message when it does not.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.progressActivity = Utils.findRequiredViewAsType(source, R.id.progress_activity, "field 'progressActivity'", ProgressLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomMusicListActivity target = this.target;
    // A second unbind throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.progressActivity = null;
  }
}
