/*
 * Binds six views of an online member list row into a ChatRoomOnlineListHolder and releases them
 * on unbind. Each id must exist in the row with the stated type, otherwise construction throws and
 * names the field. unbind sets target to null before clearing the fields, so it works once and
 * throws if called again.
 */
package com.lorvofen.liaoba.view.chatRoom.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.ksbk.baseprojectlib.UI.CircleImageView;
import com.lorvofen.liaoba.R;

public class ChatRoomOnlineListAdapter$ChatRoomOnlineListHolder_ViewBinding implements Unbinder {
  private ChatRoomOnlineListAdapter.ChatRoomOnlineListHolder target;

  @UiThread
  public ChatRoomOnlineListAdapter$ChatRoomOnlineListHolder_ViewBinding(
      ChatRoomOnlineListAdapter.ChatRoomOnlineListHolder target, View source) {
    this.target = target;

    // avatar is the base project library's CircleImageView, not the de.hdodenhof one used by the
    // other holders, so the row layout must use the matching class or the cast check fails.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.chatRoomIsSeat = Utils.findRequiredViewAsType(source, R.id.chat_room_is_seat, "field 'chatRoomIsSeat'", TextView.class);
    target.chatRoomAuthType = Utils.findRequiredViewAsType(source, R.id.chat_room_auth_type, "field 'chatRoomAuthType'", TextView.class);
    target.chatRoomRank = Utils.findRequiredViewAsType(source, R.id.chat_room_rank, "field 'chatRoomRank'", TextView.class);
    target.chatRoomFamily = Utils.findRequiredViewAsType(source, R.id.chat_room_family, "field 'chatRoomFamily'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomOnlineListAdapter.ChatRoomOnlineListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound.
    target.avatar = null;
    target.nickname = null;
    target.chatRoomIsSeat = null;
    target.chatRoomAuthType = null;
    target.chatRoomRank = null;
    target.chatRoomFamily = null;
  }
}
