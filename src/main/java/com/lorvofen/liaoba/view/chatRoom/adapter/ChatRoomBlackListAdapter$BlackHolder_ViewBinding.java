/*
 * Binds the four views of a black-list row into a BlackHolder and clears them again on unbind. The
 * constructor looks up each id in the row view.
 */
package com.lorvofen.liaoba.view.chatRoom.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatRoomBlackListAdapter$BlackHolder_ViewBinding implements Unbinder {
  private ChatRoomBlackListAdapter.BlackHolder target;

  @UiThread
  public ChatRoomBlackListAdapter$BlackHolder_ViewBinding(ChatRoomBlackListAdapter.BlackHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view can't be cast; the quoted
    // field name appears in that error.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.remove = Utils.findRequiredViewAsType(source, R.id.remove, "field 'remove'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomBlackListAdapter.BlackHolder target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is set to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nickname = null;
    target.time = null;
    target.remove = null;
  }
}
