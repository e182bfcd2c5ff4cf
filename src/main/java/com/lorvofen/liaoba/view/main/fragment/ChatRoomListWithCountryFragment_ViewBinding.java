/*
 * Binds the RecyclerView and the progress layout of ChatRoomListWithCountryFragment from its
 * inflated layout, and clears them on unbind. Each lookup fails if the id is missing or the view
 * has the wrong type. unbind may be called only once per binding.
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

public class ChatRoomListWithCountryFragment_ViewBinding implements Unbinder {
  private ChatRoomListWithCountryFragment target;

  @UiThread
  public ChatRoomListWithCountryFragment_ViewBinding(ChatRoomListWithCountryFragment target,
      View source) {
    this.target = target;

    target.recyclerChatRoomList = Utils.findRequiredViewAsType(source, R.id.recycler_chat_room_list, "field 'recyclerChatRoomList'", RecyclerView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_activity, "field 'progressLayout'", ProgressLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomListWithCountryFragment target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerChatRoomList = null;
    target.progressLayout = null;
  }
}
