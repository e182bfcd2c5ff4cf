/*
 * Connects the six views of a UserListHolder to their ids in the item layout, and clears them
 * again. The constructor looks up each id under the given source view and assigns the typed view
 * to the matching holder field. unbind drops the holder reference first and then nulls every
 * field, so a second unbind call fails.
 */
package com.lorvofen.liaoba.view.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the holder between the constructor and unbind. A null target is the sign that the bindings
 * are gone.
 */
public class UserListAdapter$UserListHolder_ViewBinding implements Unbinder {
  private UserListAdapter.UserListHolder target;

  @UiThread
  public UserListAdapter$UserListHolder_ViewBinding(UserListAdapter.UserListHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class. The quoted
    // field name is used in that error message.
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", CircleImageView.class);
    target.userNickname = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'userNickname'", TextView.class);
    target.userRank = Utils.findRequiredViewAsType(source, R.id.user_rank, "field 'userRank'", TextView.class);
    target.userFamily = Utils.findRequiredViewAsType(source, R.id.user_family, "field 'userFamily'", TextView.class);
    target.userIntroduction = Utils.findRequiredViewAsType(source, R.id.user_introduction, "field 'userIntroduction'", TextView.class);
    target.chatRoomOnline = Utils.findRequiredViewAsType(source, R.id.chat_room_online, "field 'chatRoomOnline'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserListAdapter.UserListHolder target = this.target;
    // The null check turns a repeated unbind into an IllegalStateException instead of a silent
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvatar = null;
    target.userNickname = null;
    target.userRank = null;
    target.userFamily = null;
    target.userIntroduction = null;
    target.chatRoomOnline = null;
  }
}
