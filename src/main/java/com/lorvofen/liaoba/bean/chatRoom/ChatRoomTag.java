/*
 * Holds a tag's id and title; only the title getter swaps null for "".
 */
package com.lorvofen.liaoba.bean.chatRoom;

public class ChatRoomTag {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }
}
