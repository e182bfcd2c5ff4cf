/*
 * Shows system messages with the chatkit incoming text holder as it is. The constructor only
 * passes the item view and the payload to it.
 */
package com.lorvofen.liaoba.view.chatRoom.adapter.message;

import android.view.View;

import com.lorvofen.liaoba.bean.chatRoom.ChatRoomMessage;
import com.stfalcon.chatkit.messages.MessageHolders;

/**
 * 定制系统消息
 */
public class ChatRoomCustomSystemMessageViewHolder extends MessageHolders.IncomingTextMessageViewHolder<ChatRoomMessage> {

  public ChatRoomCustomSystemMessageViewHolder(View itemView, Object payload) {
    super(itemView, payload);

  }
}
