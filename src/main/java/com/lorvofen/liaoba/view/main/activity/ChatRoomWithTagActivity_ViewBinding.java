/*
 * Butter Knife view binding that fills the activity's progress layout and room list fields from
 * the view tree, then sets both to null on unbind.
 */
package com.lorvofen.liaoba.view.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qiang.base.widget.progressactivity.ProgressLinearLayout;
import com.lorvofen.liaoba.R;

/**
 * Butter Knife binding for ChatRoomWithTagActivity: the progress layout and the room list.
 */
public class ChatRoomWithTagActivity_ViewBinding implements Unbinder {
  private ChatRoomWithTagActivity target;

  @UiThread
  public ChatRoomWithTagActivity_ViewBinding(ChatRoomWithTagActivity target) {
    // Binds against the window's decor view when no root view is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRoomWithTagActivity_ViewBinding(ChatRoomWithTagActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or has a different type, so the layout must contain
    // both views.
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_activity, "field 'progressLayout'", ProgressLinearLayout.class);
    target.recyclerChatRoomList = Utils.findRequiredViewAsType(source, R.id.recycler_chat_room_list, "field 'recyclerChatRoomList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomWithTagActivity target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLayout = null;
    target.recyclerChatRoomList = null;
  }
}
