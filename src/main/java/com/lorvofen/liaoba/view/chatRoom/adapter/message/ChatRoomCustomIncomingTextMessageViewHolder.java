/*
 * Binds a text message from another chat room user. Depending on getMessage_type(), the same row
 * can show a finger-guessing prompt, a red packet, a dice roll or a gift notice. onBind first
 * fills the shared sender fields, then runs independent blocks keyed on the message type in a
 * fixed order, so the later dice and gift blocks overwrite text that the earlier blocks set. All
 * clicks are forwarded through the payload given at construction, which is cast to this class's
 * Payload.
 */
package com.lorvofen.liaoba.view.chatRoom.adapter.message;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomMessage;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomUser;
import com.lorvofen.liaoba.bean.chatRoom.GiftGiveResult;
import com.lorvofen.liaoba.common.base.BaseApplication;
import com.lorvofen.liaoba.common.utils.LevelUtils;
import com.lorvofen.liaoba.common.utils.TextViewUtils;
import com.lorvofen.liaoba.common.utils.Util;
import com.stfalcon.chatkit.messages.MessageHolders;

/**
 * 定制从其他用户接收的文本消息
 */
public class ChatRoomCustomIncomingTextMessageViewHolder extends MessageHolders.IncomingTextMessageViewHolder<ChatRoomMessage> {

    private TextView userName;
    private TextView userLevel;
    private TextView family;

    /**
     * fingerGuessing and llRedPacket are checked for null in onBind, so the layout may leave them
     * out. redPacketContent and gradRedPacket are used whenever llRedPacket exists, so they must
     * come with it.
     */
    private TextView fingerGuessing;
    private LinearLayout llRedPacket;
    private TextView redPacketContent;
    private TextView gradRedPacket;


    public ChatRoomCustomIncomingTextMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);

        userName = (TextView) itemView.findViewById(R.id.user_name);
        userLevel = (TextView) itemView.findViewById(R.id.user_levels);
        family = (TextView) itemView.findViewById(R.id.text_family);

        fingerGuessing = (TextView) itemView.findViewById(R.id.chat_room_finger_guessing);

        llRedPacket = (LinearLayout) itemView.findViewById(R.id.layout_red_packet);
        redPacketContent = (TextView) itemView.findViewById(R.id.red_packet_content);
        gradRedPacket = (TextView) itemView.findViewById(R.id.grad_red_packet);
    }

    @Override
    public void onBind(ChatRoomMessage message) {
        super.onBind(message);

        ChatRoomUser user = message.getUser();
        // A payload of another type makes the cast throw ClassCastException. A null payload only
        // disables the click forwarding.
        Payload payload = (Payload) this.payload;

        // Set again on every bind, so a recycled row always reports the user of the message it
        // shows now.
        userAvatar.setOnClickListener(v -> {
            if (payload != null && payload.avatarClickListener != null) {
                payload.avatarClickListener.onAvatarClick(message.getUser());
            }
        });

        if (userName != null) {
            userName.setText(message.getUser().getName());
        }

        // user and getFamily_name() must be non-null at this point, because they are dereferenced
        // here. An empty family name hides the label with GONE.
        if (!user.getFamily_name().isEmpty()) {
            family.setVisibility(View.VISIBLE);
            family.setText(user.getFamily_name());
        } else {
            family.setVisibility(View.GONE);
        }

        if (userLevel != null) {
            if (user != null) {
                LevelUtils.setUserLevelWealthAndCharmLevel(userLevel, user.getWealth_level(), user.getCharm_level());
            }
        }

        if (fingerGuessing != null) {
            // Type 5 with finger-guessing data shows the button only while the game is at step 1
            // with no result. For example, step 1 with a null result gives VISIBLE, while step 2,
            // or step 1 with a result, gives GONE.
            if (message.getMessage_type() == 5 && message.getFinger_guessing() != null) {
                ChatRoomMessage.FingerGuessing finger_guessing = message.getFinger_guessing();
                if (finger_guessing.getStep() == 1 && finger_guessing.getResult() == null) {
                    fingerGuessing.setVisibility(View.VISIBLE);
                    fingerGuessing.setOnClickListener(v -> {
                        if (payload != null && payload.onFingerGuessingClickListener != null) {
                            payload.onFingerGuessingClickListener.onFingerGuessing(message.getUser(), message.getFinger_guessing());
                        }
                    });
                } else {
                    fingerGuessing.setVisibility(View.GONE);
                }
                // In both button states, the text view, the message text, the gift thumbnail and
                // the gift number are passed to TextViewUtils; the plain text is not set directly.
                TextViewUtils.getFingerGuessingGiftAndNumber(BaseApplication.getInstance(),
                        text,
                        message.getText(),
                        finger_guessing.getGift_thumb(),
                        finger_guessing.getGift_number());
            } else {
                // Any other message hides the button and shows the plain message text, which
                // resets a row reused from a finger-guessing message.
                fingerGuessing.setVisibility(View.GONE);
                text.setText(message.getText());
            }
        }

        if (llRedPacket != null) {

            // For type 4 with red packet data, the plain text is hidden and the red packet block
            // is shown. Every other message reverses both, which undoes a red packet left on a
            // reused row.
            if (message.getMessage_type() == 4 && message.getRed_packet() != null) {
                text.setVisibility(View.GONE);
                llRedPacket.setVisibility(View.VISIBLE);
                redPacketContent.setText(message.getRed_packet().getContent());
                gradRedPacket.setOnClickListener(v -> {
                    if (payload != null && payload.onGradRedPacketClickListener != null) {
                        // The red packet id is read from the message at click time and passed as
                        // the key.
                        payload.onGradRedPacketClickListener.onGradRedPacket(message.getRed_packet().getId());
                    }
                });
            } else {
                text.setVisibility(View.VISIBLE);
                llRedPacket.setVisibility(View.GONE);
            }
        }

        //骰子
        if (message.getMessage_type()==6&&message.getDice()!=null){
            // The hint text and the point drawables go to TextViewUtils. When getPoints_list() is
            // null, the text from the earlier blocks is left as it was.
            String content = Util.getString(R.string.chat_room_dice_hint);
            if (message.getDice().getPoints_list()!=null){
                TextViewUtils.setDicesText(text,content,message.getDice().getPointDrawables());
            }
        }

        //礼物
        if (message.getMessage_type()==7&&message.getGift()!=null){
            GiftGiveResult gift = message.getGift();
            // The content ends with a newline and the letter g. For an accepter X it reads as the
            // give-to text, then X, then a line break and g. The range length-1 to length covers
            // just that final g and is passed to setUrlImageSpan with the gift URL.
            String content = Util.getString(R.string.chat_room_gift_give_to)+" "+gift.getAccepter()+" \ng";
            SpannableStringBuilder spannableString = TextViewUtils.setUrlImageSpan(text, content, gift.getGift_url(),content.length()-1,content.length());
            // The gift count span is appended after the g placeholder, on the second line.
            spannableString.append(TextViewUtils.getGiftNumberSpan(gift.getGift_number()));
            // Only the leading give-to text, from 0 to its own length, gets the foreground colour.
            // The accepter name and the count keep the default colour.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#fcfac234")), 0, Util.getString(R.string.chat_room_gift_give_to).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setText(spannableString);
        }

    }


    public interface OnAvatarClickListener {
        void onAvatarClick(ChatRoomUser user);
    }


    public interface OnFingerGuessingClickListener {
        void onFingerGuessing(ChatRoomUser user, ChatRoomMessage.FingerGuessing fingerGuessing);
    }

    /**
     * key receives the red packet id taken from getRed_packet().getId().
     */
    public interface OnGradRedPacketClickListener {
        void onGradRedPacket(String key);
    }

    /**
     * Any field left null makes its click do nothing. ChatRoomCustomIncomingImageMessageViewHolder
     * also uses OnAvatarClickListener, so one avatar listener can serve both row kinds.
     */
    public static class Payload {
        //头像点击监听
        public OnAvatarClickListener avatarClickListener;
        //猜拳消息点击事件监听
        public OnFingerGuessingClickListener onFingerGuessingClickListener;
        //抢红包的监听
        public OnGradRedPacketClickListener onGradRedPacketClickListener;

    }

}
