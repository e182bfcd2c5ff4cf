/*
 * Binds an image message from another chat room user on top of the chatkit incoming image holder.
 * It adds the sender's name, family name and wealth and charm levels. Avatar and image clicks are
 * forwarded through the payload object given at construction, which onBind casts to this class's
 * Payload. A null payload or a null listener makes that click do nothing.
 */
package com.lorvofen.liaoba.view.chatRoom.adapter.message;

import android.view.View;
import android.widget.TextView;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomMessage;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomUser;
import com.lorvofen.liaoba.common.utils.LevelUtils;
import com.stfalcon.chatkit.messages.MessageHolders;

/**
 * 定制从其他用户接收的图片消息
 */
public class ChatRoomCustomIncomingImageMessageViewHolder extends MessageHolders.IncomingImageMessageViewHolder<ChatRoomMessage> {
    private TextView userName;
    private TextView userLevel;
    private TextView family;

    public ChatRoomCustomIncomingImageMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);

        // Looked up once per holder. userName and family are used in onBind without null checks,
        // so the item layout must contain them. userLevel may be absent.
        userName = (TextView) itemView.findViewById(R.id.user_name);
        userLevel = (TextView) itemView.findViewById(R.id.user_levels);
        family = (TextView) itemView.findViewById(R.id.text_family);

    }

    @Override
    public void onBind(ChatRoomMessage message) {
        // The base holder binds the parts of an image message it already handles; the lines below
        // add the chat room fields and the listeners.
        super.onBind(message);


        ChatRoomUser user = message.getUser();

        userName.setText(user.getName());

        // A payload of any other type makes this cast throw ClassCastException. A null payload is
        // allowed, because both listeners check it.
        Payload payload = (Payload) this.payload;

        userAvatar.setOnClickListener(v -> {
            if (payload != null && payload.avatarClickListener != null) {
                payload.avatarClickListener.onAvatarClick(message.getUser());
            }
        });
        // getFamily_name() must be non-null here. An empty name hides the label with GONE; any
        // other name shows it.
        if (!user.getFamily_name().isEmpty()) {
            family.setVisibility(View.VISIBLE);
            family.setText(user.getFamily_name());
        } else {
            family.setVisibility(View.GONE);
        }
        // userLevel is null when the layout lacks that view, so the level text is skipped.
        if (userLevel != null) {
            if (message.getUser() != null) {
                LevelUtils.setUserLevelWealthAndCharmLevel(userLevel, user.getWealth_level(), user.getCharm_level());
            }
        }
        // The URL is read from the message at click time and passed to the image listener.
        image.setOnClickListener(v -> {
            if (payload != null && payload.onImageClickListener != null) {
                payload.onImageClickListener.onImageClick(message.getImageUrl());
            }
        });

    }

    public interface OnImageClickListener {
        void onImageClick(String url);

    }

    /**
     * Both fields are optional. The avatar listener type comes from the text message holder, so
     * one listener object can serve both kinds of rows.
     */
    public static class Payload {
        //头像点击监听
        public ChatRoomCustomIncomingTextMessageViewHolder.OnAvatarClickListener avatarClickListener;
        //图片点击事件监听
        public OnImageClickListener onImageClickListener;

    }

}
