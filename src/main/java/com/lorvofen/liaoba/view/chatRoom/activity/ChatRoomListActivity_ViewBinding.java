/*
 * Binds the chat room list screen's RecyclerView and two buttons into a ChatRoomListActivity and
 * routes the buttons' clicks to onBtnCreateRoomClicked and onBtnJoinRoomClicked through debounced
 * listeners. Each clicked view is also kept here so unbind() can remove its listener after nulling
 * the activity's three fields. Calling unbind() a second time throws IllegalStateException.
 */
package com.lorvofen.liaoba.view.chatRoom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

public class ChatRoomListActivity_ViewBinding implements Unbinder {
  private ChatRoomListActivity target;

  /**
   * Held separately from the activity's Button fields because unbind() nulls those before it
   * detaches the listeners.
   */
  private View btnCreateRoomView;
  private View btnJoinRoomView;

  @UiThread
  public ChatRoomListActivity_ViewBinding(ChatRoomListActivity target) {
    // Uses the decor view as the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRoomListActivity_ViewBinding(final ChatRoomListActivity target, View source) {
    this.target = target;

    target.chatRoomRecyclerView = Utils.findRequiredViewAsType(source, R.id.chat_room_recycler_view, "field 'chatRoomRecyclerView'", RecyclerView.class);
    // A missing id or wrong view type throws IllegalStateException naming both the field and the
    // click method.
    View view = Utils.findRequiredView(source, R.id.btn_create_room, "field 'btnCreateRoom' and method 'onBtnCreateRoomClicked'");
    target.btnCreateRoom = Utils.castView(view, R.id.btn_create_room, "field 'btnCreateRoom'", Button.class);
    btnCreateRoomView = view;
    // The listener holds the final target, so it keeps the activity reachable until unbind()
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCreateRoomClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_join_room, "field 'btnJoinRoom' and method 'onBtnJoinRoomClicked'");
    target.btnJoinRoom = Utils.castView(view, R.id.btn_join_room, "field 'btnJoinRoom'", Button.class);
    btnJoinRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnJoinRoomClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomListActivity target = this.target;
    // Guards against a second call, which would otherwise fail on the already-null view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatRoomRecyclerView = null;
    target.btnCreateRoom = null;
    target.btnJoinRoom = null;

    // Detaching the listeners releases their captured activity reference.
    btnCreateRoomView.setOnClickListener(null);
    btnCreateRoomView = null;
    btnJoinRoomView.setOnClickListener(null);
    btnJoinRoomView = null;
  }
}
