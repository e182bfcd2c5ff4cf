/*
 * Binds a red packet message on top of the incoming text holder. The parent's onBind fills the
 * sender fields and the red packet visibility. This holder then writes the packet content again
 * and attaches the grab click, forwarding the red packet id through the parent's Payload type.
 */
package com.lorvofen.liaoba.view.chatRoom.adapter.message;

import android.view.View;
import android.widget.TextView;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomMessage;

/**
 *  定制红包的消息
 */
public class ChatRoomCustomRedPacketMessageViewHolder extends ChatRoomCustomIncomingTextMessageViewHolder {

    /**
     * These point at the same views as the parent's private fields with the same ids. They are
     * looked up again because the parent's fields are not visible here.
     */
    private TextView content;
    private TextView gradRedPacket;

    public ChatRoomCustomRedPacketMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);

        content = (TextView) itemView.findViewById(R.id.red_packet_content);
        gradRedPacket = (TextView) itemView.findViewById(R.id.grad_red_packet);
    }

    @Override
    public void onBind(ChatRoomMessage message) {
        super.onBind(message);

        // getRed_packet() is read without a check, so every message bound to this holder must
        // carry red packet data.
        content.setText(message.getRed_packet().getContent());

        // The same Payload as the parent's, which casts it too.
        ChatRoomCustomIncomingTextMessageViewHolder.Payload payload = (ChatRoomCustomIncomingTextMessageViewHolder.Payload) this.payload;

        // Replaces whatever listener the parent's onBind left on the same view. The id is read
        // from the message at click time.
        gradRedPacket.setOnClickListener(v -> {
            if (payload != null && payload.onGradRedPacketClickListener != null) {
                payload.onGradRedPacketClickListener.onGradRedPacket(message.getRed_packet().getId());
            }
        });

    }

    public interface onGradRedPacketClickListener {
        void onGradRedPacket(String key);
    }

    public static class Payload {

        public onGradRedPacketClickListener onGradRedPacketClickListener;


    }

}
