/*
 * Broadcast of a gift sent in a room, with sender and receiver names, the gift image and count,
 * and the room's id, text and password. Every String getter maps null to "".
 */
package com.lorvofen.liaoba.bean.chatRoom;

import java.io.Serializable;

public class GiftBroadcastMessage implements Serializable {
    private String sender_name; // 发送者
    private String receiver_name; // 接受者
    private String room_name; // 房间名字

    private String gift_url; // 礼物图片
    private int gift_number;//礼物数量
    private String room_id;
    private String text_room;
    private String password; // 房间密码

    public String getSender_name() {
        // Cuts to three chars, so "abcdef" becomes "abc"; the receiver name below gets the same
        // limit.
        return sender_name == null ? "" : sender_name.length() > 3 ? sender_name.substring(0, 3) : sender_name;
    }

    public String getReceiver_name() {
        return receiver_name == null ? "" : receiver_name.length() > 3 ? receiver_name.substring(0, 3) : receiver_name;
    }

    public String getRoom_name() {
        // The room name allows four chars, so "abcdef" becomes "abcd".
        return room_name == null ? "" : room_name.length() > 4 ? room_name.substring(0, 4) : room_name;
    }

    public String getGift_url() {
        return gift_url == null ? "" : gift_url;
    }

    public int getGift_number() {
        return gift_number;
    }

    public String getRoom_id() {
        return room_id == null ? "" : room_id;
    }

    public String getText_room() {
        return text_room == null ? "" : text_room;
    }

    public String getPassword() {
        return password == null ? "" : password;
    }
}
