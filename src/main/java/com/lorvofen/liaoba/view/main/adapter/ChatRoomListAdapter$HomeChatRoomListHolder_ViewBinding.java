/*
 * Fills the ten view fields of ChatRoomListAdapter.HomeChatRoomListHolder from one row view and
 * sets them back to null in unbind(). The holder's constructor reaches it through
 * ButterKnife.bind(this, v). The fields are therefore filled before that constructor reads
 * roomTag's background.
 */
package com.lorvofen.liaoba.view.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.ksbk.baseprojectlib.UI.ShapeImageView;
import com.lorvofen.liaoba.R;

public class ChatRoomListAdapter$HomeChatRoomListHolder_ViewBinding implements Unbinder {
  private ChatRoomListAdapter.HomeChatRoomListHolder target;

  @UiThread
  public ChatRoomListAdapter$HomeChatRoomListHolder_ViewBinding(
      ChatRoomListAdapter.HomeChatRoomListHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not of the given class. The
    // quoted text names the field in that error.
    target.chatRoomAvatar = Utils.findRequiredViewAsType(source, R.id.chat_room_avatar, "field 'chatRoomAvatar'", ShapeImageView.class);
    target.chatRoomTitle = Utils.findRequiredViewAsType(source, R.id.chat_room_title, "field 'chatRoomTitle'", TextView.class);
    target.chatRoomType = Utils.findRequiredViewAsType(source, R.id.chat_room_type, "field 'chatRoomType'", TextView.class);
    target.chatRoomFamily = Utils.findRequiredViewAsType(source, R.id.chat_room_family, "field 'chatRoomFamily'", TextView.class);
    target.chatRoomIntroduction = Utils.findRequiredViewAsType(source, R.id.chat_room_introduction, "field 'chatRoomIntroduction'", TextView.class);
    target.chatRoomOnline = Utils.findRequiredViewAsType(source, R.id.chat_room_online, "field 'chatRoomOnline'", TextView.class);
    target.roomTag = Utils.findRequiredViewAsType(source, R.id.room_tag, "field 'roomTag'", TextView.class);
    target.isLock = Utils.findRequiredViewAsType(source, R.id.is_lock, "field 'isLock'", ImageView.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", ImageView.class);
    target.roomRank = Utils.findRequiredViewAsType(source, R.id.room_rank, "field 'roomRank'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomListAdapter.HomeChatRoomListHolder target = this.target;
    // Calling unbind() twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the ten view fields are cleared. defaultTagBackground belongs to the holder and is left
    // untouched.
    target.chatRoomAvatar = null;
    target.chatRoomTitle = null;
    target.chatRoomType = null;
    target.chatRoomFamily = null;
    target.chatRoomIntroduction = null;
    target.chatRoomOnline = null;
    target.roomTag = null;
    target.isLock = null;
    target.country = null;
    target.roomRank = null;
  }
}
