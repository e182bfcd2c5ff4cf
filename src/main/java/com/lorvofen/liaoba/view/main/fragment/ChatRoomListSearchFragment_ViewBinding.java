/*
 * Binds the two views of ChatRoomListSearchFragment from its inflated layout and clears them again
 * on unbind. The constructor looks up each id and casts it to the field's type, failing if a view
 * is missing or has the wrong type. unbind may run only once.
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

public class ChatRoomListSearchFragment_ViewBinding implements Unbinder {
  private ChatRoomListSearchFragment target;

  @UiThread
  public ChatRoomListSearchFragment_ViewBinding(ChatRoomListSearchFragment target, View source) {
    this.target = target;

    target.chatRoomList = Utils.findRequiredViewAsType(source, R.id.chat_room_list, "field 'chatRoomList'", RecyclerView.class);
    target.progressActivity = Utils.findRequiredViewAsType(source, R.id.progress_activity, "field 'progressActivity'", ProgressLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomListSearchFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatRoomList = null;
    target.progressActivity = null;
  }
}
