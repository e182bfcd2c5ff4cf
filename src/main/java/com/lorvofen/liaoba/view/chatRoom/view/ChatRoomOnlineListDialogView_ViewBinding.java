/*
 * Wires the dialog's two view fields to the online count text and the member list in the inflated
 * layout, then clears them again. findRequiredViewAsType fails with an exception if either id is
 * missing under source or the view has a different type.
 */
package com.lorvofen.liaoba.view.chatRoom.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

public class ChatRoomOnlineListDialogView_ViewBinding implements Unbinder {
  private ChatRoomOnlineListDialogView target;

  @UiThread
  public ChatRoomOnlineListDialogView_ViewBinding(ChatRoomOnlineListDialogView target,
      View source) {
    this.target = target;

    target.onlineNumTv = Utils.findRequiredViewAsType(source, R.id.online_num_tv, "field 'onlineNumTv'", TextView.class);
    target.onlineListRecycler = Utils.findRequiredViewAsType(source, R.id.online_list_recycler, "field 'onlineListRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomOnlineListDialogView target = this.target;
    // unbind may run only once: the first call clears target, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the dialog no longer holds references to the inflated views.
    target.onlineNumTv = null;
    target.onlineListRecycler = null;
  }
}
