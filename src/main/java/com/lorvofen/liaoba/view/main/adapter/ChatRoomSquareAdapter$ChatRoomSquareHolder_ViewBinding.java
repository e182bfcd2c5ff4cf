/*
 * Connects the five view fields of a chat-room square holder to their views in an inflated item
 * layout, and clears them again when asked. The constructor stores the holder and fills each field
 * from the source view by its resource id. unbind() later releases the holder and sets the same
 * fields back to null. It may run only once after binding.
 */
package com.lorvofen.liaoba.view.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.ksbk.baseprojectlib.UI.ShapeImageView;
import com.lorvofen.liaoba.R;

public class ChatRoomSquareAdapter$ChatRoomSquareHolder_ViewBinding implements Unbinder {
  private ChatRoomSquareAdapter.ChatRoomSquareHolder target;

  @UiThread
  public ChatRoomSquareAdapter$ChatRoomSquareHolder_ViewBinding(ChatRoomSquareAdapter.ChatRoomSquareHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view is not of the given
    // class, so a layout change surfaces here as a named field error.
    target.chatRoomThumb = Utils.findRequiredViewAsType(source, R.id.chat_room_thumb, "field 'chatRoomThumb'", ShapeImageView.class);
    target.onlineNum = Utils.findRequiredViewAsType(source, R.id.online_num, "field 'onlineNum'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", RelativeLayout.class);
    target.isLock = Utils.findRequiredViewAsType(source, R.id.is_lock, "field 'isLock'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomSquareAdapter.ChatRoomSquareHolder target = this.target;
    // A second unbind() call finds target already null and throws rather than silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference first lets the holder and its views be collected even while
    // this binder is still referenced.
    this.target = null;

    target.chatRoomThumb = null;
    target.onlineNum = null;
    target.name = null;
    target.layoutItem = null;
    target.isLock = null;
  }
}
