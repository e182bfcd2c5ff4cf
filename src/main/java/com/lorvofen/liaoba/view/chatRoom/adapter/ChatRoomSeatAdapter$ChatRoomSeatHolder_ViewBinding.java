/*
 * Binds the single SeatView of a seat row to the holder field and clears it on unbind. The lookup
 * throws if the id is absent or the view is not a SeatView, and a second unbind throws
 * IllegalStateException.
 */
package com.lorvofen.liaoba.view.chatRoom.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.view.chatRoom.view.SeatView;

public class ChatRoomSeatAdapter$ChatRoomSeatHolder_ViewBinding implements Unbinder {
  private ChatRoomSeatAdapter.ChatRoomSeatHolder target;

  @UiThread
  public ChatRoomSeatAdapter$ChatRoomSeatHolder_ViewBinding(ChatRoomSeatAdapter.ChatRoomSeatHolder target,
      View source) {
    this.target = target;

    target.seatView = Utils.findRequiredViewAsType(source, R.id.seat_view, "field 'seatView'", SeatView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomSeatAdapter.ChatRoomSeatHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seatView = null;
  }
}
