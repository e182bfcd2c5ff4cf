/*
 * Envelope for one room event: a sender id, an int type, and slots for a chat message, an
 * operation message and an info-change message. Nothing in this class ties type to which slot is
 * filled. Getters return each slot as stored, including null.
 */
package com.lorvofen.liaoba.bean.chatRoom;

public class Message {
    private String sender_id; // 发送者ID
    private int type; // 聊天信息的类型
    private ChatRoomMessage message_content; // 要发送的消息
    private ChatRoomOperationMessage operation_message; // 群操作消息内容
    private ChatRoomInfoChangeMessage info_change_message; // 房间操作消息

    public String getSender_id() {
        return sender_id;
    }

    public void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ChatRoomMessage getMessage_content() {
        return message_content;
    }

    public void setMessage_content(ChatRoomMessage message_content) {
        this.message_content = message_content;
    }

    public ChatRoomOperationMessage getOperation_message() {
        return operation_message;
    }

    public void setOperation_message(ChatRoomOperationMessage operation_message) {
        this.operation_message = operation_message;
    }

    public ChatRoomInfoChangeMessage getInfo_change_message() {
        return info_change_message;
    }

    public void setInfo_change_message(ChatRoomInfoChangeMessage info_change_message) {
        this.info_change_message = info_change_message;
    }
}
