/*
 * Finds the tag title TextView in a tag row and stores it on the holder, then nulls it on unbind.
 * The lookup throws when the id is missing or the view is not a TextView, and unbinding twice
 * throws IllegalStateException.
 */
package com.lorvofen.liaoba.view.chatRoom.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

public class ChatRoomTagAdapter$ChatRoomTagHolder_ViewBinding implements Unbinder {
  private ChatRoomTagAdapter.ChatRoomTagHolder target;

  @UiThread
  public ChatRoomTagAdapter$ChatRoomTagHolder_ViewBinding(ChatRoomTagAdapter.ChatRoomTagHolder target,
      View source) {
    this.target = target;

    target.tagTitle = Utils.findRequiredViewAsType(source, R.id.tag_title, "field 'tagTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomTagAdapter.ChatRoomTagHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagTitle = null;
  }
}
