/*
 * Gives every callback of the channel message parse listener an empty body. A subclass then
 * overrides only the events it needs, and the parser's calls for all other events do nothing.
 */
package com.lorvofen.liaoba.view.chatRoom.helper;

import com.lorvofen.liaoba.bean.chatRoom.ChatRoomMessage;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomOperationMessage;
import com.lorvofen.liaoba.bean.chatRoom.GiftGiveResult;

public abstract class AbstractChannelMessageCallBack implements ChannelMessagesParseHelper.ChannelMessageParseListener {
    @Override
    public void onChatMessage(ChatRoomMessage msg) {

    }

    @Override
    public void onSystemMessage(ChatRoomMessage msg) {

    }
    @Override
    public void onInviteToSeat(String userId, String userName) {

    }

    @Override
    public void onEnterRoom(ChatRoomOperationMessage message) {

    }

    @Override
    public void onKillRoom(String userId) {

    }

    @Override
    public void onRoomClosure() {

    }

    @Override
    public void onRoleChange(ChatRoomOperationMessage message) {

    }

    @Override
    public void onAuthChange(int auth, int status) {

    }

    @Override
    public void onDiceCountChange(int count) {

    }

    @Override
    public void onSeatNumberChange(int count) {

    }

    /**
     * For a gift chat message, the parser calls this after onChatMessage for the same message, so
     * a subclass that overrides both sees that gift twice.
     */
    @Override
    public void onGiftBigEffect(GiftGiveResult result) {

    }

    @Override
    public void onFingerGuessingGiftEffect(GiftGiveResult result) {

    }


}
