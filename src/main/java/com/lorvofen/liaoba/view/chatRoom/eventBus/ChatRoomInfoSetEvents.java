/*
 * Immutable pairing of a ChatRoomOperation with a content string. Both are fixed by the
 * constructor, only getters are exposed, and neither is checked for null.
 */
package com.lorvofen.liaoba.view.chatRoom.eventBus;

import com.lorvofen.liaoba.view.chatRoom.manager.usercontroller.ChatRoomOperation;

public class ChatRoomInfoSetEvents {

    private ChatRoomOperation operation;
    private String content;

    public ChatRoomInfoSetEvents(ChatRoomOperation operation, String content) {
        this.operation = operation;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public ChatRoomOperation getOperation() {
        return operation;
    }

}
