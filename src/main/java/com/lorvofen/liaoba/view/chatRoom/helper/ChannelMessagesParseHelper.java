/*
 * Decodes a JSON channel message with Gson and routes it by its numeric type to listener
 * callbacks. Type 2 carries chat content, type 1 an operation and type 3 a room info change.
 * Operation and info-change messages pass through private helpers that pick callbacks by further
 * numeric codes, and one message can fire several callbacks in order. Exceptions thrown while
 * decoding or dispatching are logged and swallowed, so a malformed message yields no callback. A
 * static formatter shortens contribution values for display.
 */
package com.lorvofen.liaoba.view.chatRoom.helper;

import android.text.TextUtils;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomInfoChangeMessage;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomMessage;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomOperationMessage;
import com.lorvofen.liaoba.bean.chatRoom.GiftGiveResult;
import com.lorvofen.liaoba.bean.chatRoom.Message;
import com.lorvofen.liaoba.common.utils.GsonUtil;
import com.lorvofen.liaoba.common.utils.StringFormatUtils;

import java.math.BigDecimal;

public class ChannelMessagesParseHelper {
    public interface ChannelMessageParseListener {
        void onChatMessage(ChatRoomMessage msg);
        void onSystemMessage(ChatRoomMessage msg);
        void onInviteToSeat(String userId, String userName);
        void onEnterRoom(ChatRoomOperationMessage message);
        void onKillRoom(String userId);
        void onRoomClosure();
        void onRoleChange(ChatRoomOperationMessage message);
        void onAuthChange(int auth, int status);
        void onDiceCountChange(int count);
        void onSeatNumberChange(int count);
        void onGiftBigEffect(GiftGiveResult result);
        void onFingerGuessingGiftEffect(GiftGiveResult result);
    }

    /**
     * Null or empty content returns before any decoding, and the listener is not called.
     */
    public void parseMessage(String content, ChannelMessageParseListener listener){
        if(TextUtils.isEmpty(content)){
            return;
        }

        // The catch also covers exceptions thrown inside listener callbacks, so a failing callback
        // stops the remaining callbacks for that message without propagating.
        try{
            Message message = GsonUtil.getGson().fromJson(content, Message.class);
            if(message.getType() == 2){//聊天信息
                // Chat content with a non-empty user id is always delivered as a chat message
                // first, then may additionally trigger one of the gift effects below.
                if(message.getMessage_content() != null && !message.getMessage_content().getChatRoomUserId().isEmpty()){
                    ChatRoomMessage messageData = message.getMessage_content();
                    listener.onChatMessage(messageData);
                    // Message type 7 with a gift fires the big gift effect on top of the chat
                    // callback already made.
                    if(messageData.getMessage_type() == 7
                            && messageData.getGift() != null){
                        listener.onGiftBigEffect(messageData.getGift());
                    }
                    // Message type 5 needs both the finger-guessing object and its gift result
                    // present before the effect callback fires.
                    if(messageData.getMessage_type() == 5
                            && messageData.getFinger_guessing() != null
                            && messageData.getFinger_guessing().getGiftGiveResult() != null){
                        listener.onFingerGuessingGiftEffect(messageData.getFinger_guessing().getGiftGiveResult());
                    }
                }else if(message.getMessage_content() != null
                        && message.getMessage_content().getMessage_type() == 1){

                    listener.onChatMessage(message.getMessage_content());
                }
            }else if(message.getType() == 1){//操作信息
                if(message.getOperation_message() != null){
                    ChatRoomOperationMessage operationMessage = message.getOperation_message();
                    // The sender id lives on the outer message, so it is copied onto the operation
                    // before dispatch, letting callbacks read it from the operation alone.
                    operationMessage.setSender_id(message.getSender_id());
                    parseOperationMessages(operationMessage, listener);
                }
            }else if(message.getType() == 3
                    && message.getInfo_change_message() != null){//推送房间相关信息
                parseInfoChangemessage(message.getInfo_change_message(), listener);
            }
        }catch(Exception e){
            LogUtil.d("message_parse",e.getMessage());
        }
    }

    /**
     * Maps operation codes: 3 invite to seat, 1 kill room (only with a non-empty target id), 2
     * enter room, 110 room closure, 4 role change; any other code is ignored.
     */
    private void parseOperationMessages(ChatRoomOperationMessage operationMessage, ChannelMessageParseListener listener){
        int operation = operationMessage.getOperation();
        switch(operation){

            case 3:{
                listener.onInviteToSeat(operationMessage.getTarget_id(), operationMessage.getSender_name());
                break;
            }
            case 1:{
                if(!operationMessage.getTarget_id().isEmpty()){
                    listener.onKillRoom(operationMessage.getTarget_id());
                }
                break;
            }
            case 2:{
                listener.onEnterRoom(operationMessage);
                break;
            }
            case 110:{
                listener.onRoomClosure();
                break;
            }
            case 4:{
                listener.onRoleChange(operationMessage);
                break;
            }
        }
    }

    /**
     * The three checks are independent, so one message can fire more than one callback; e.g. type
     * 5, auth_state 1 and craps 3 calls onAuthChange(5, 1) and then onDiceCountChange(3).
     */
    private void parseInfoChangemessage(ChatRoomInfoChangeMessage message, ChannelMessageParseListener listener){
        if(message.getType() > 0 && message.getAuth_state() > 0){
            listener.onAuthChange(message.getType(), message.getAuth_state());
        }
        if(message.getType() == 5 && message.getCraps() > 0){//更改骰子数量
            listener.onDiceCountChange(message.getCraps());
        }
        // Only seat counts of 5 or 10 are passed on; any other value with type 6 is ignored.
        if(message.getType() == 6//更改座位数
                && (message.getSeat_number() == 5 || message.getSeat_number() == 10)){
            listener.onSeatNumberChange(message.getSeat_number());
        }
    }

    /**
     * Scales by floor to one decimal: 1,234,567 gives 1.2 in the million format, 2,999 gives 2.9
     * (not 3.0) in the thousand format, and values below 1000, including negatives, return
     * String.valueOf, e.g. 999.0 gives "999.0".
     */
    public static String getContribution(double contribution){
        if(contribution >= 1E06){
            return StringFormatUtils.format(R.string.contribution_format_m,
                    new Object[]{new BigDecimal(contribution / 1E06).setScale(1, BigDecimal.ROUND_FLOOR).doubleValue()});
        }else if(contribution >= 1000.0){
            return StringFormatUtils.format(R.string.contribution_format_k,
                    new Object[]{new BigDecimal(contribution / 1000.0).setScale(1, BigDecimal.ROUND_FLOOR).doubleValue()});
        }else{
            return String.valueOf(contribution);
        }
    }
}
