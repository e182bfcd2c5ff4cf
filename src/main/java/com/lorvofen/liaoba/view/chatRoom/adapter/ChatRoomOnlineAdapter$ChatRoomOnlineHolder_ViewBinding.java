/*
 * Binds the single avatar view of an online member row into a ChatRoomOnlineHolder and clears it
 * on unbind. The lookup fails if the row has no online_avatar CircleImageView, and a second unbind
 * throws because target is set to null the first time.
 */
package com.lorvofen.liaoba.view.chatRoom.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatRoomOnlineAdapter$ChatRoomOnlineHolder_ViewBinding implements Unbinder {
  private ChatRoomOnlineAdapter.ChatRoomOnlineHolder target;

  @UiThread
  public ChatRoomOnlineAdapter$ChatRoomOnlineHolder_ViewBinding(ChatRoomOnlineAdapter.ChatRoomOnlineHolder target,
      View source) {
    this.target = target;

    target.onlineAvatar = Utils.findRequiredViewAsType(source, R.id.online_avatar, "field 'onlineAvatar'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomOnlineAdapter.ChatRoomOnlineHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlineAvatar = null;
  }
}
