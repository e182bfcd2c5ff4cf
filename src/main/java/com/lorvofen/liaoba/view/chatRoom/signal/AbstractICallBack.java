/*
 * An adapter over Agora signalling's AgoraAPI.CallBack that gives the login, channel, user,
 * message and attribute callbacks empty bodies. A subclass overrides only the events it handles,
 * and all other events are ignored.
 */
package com.lorvofen.liaoba.view.chatRoom.signal;

import io.agora.AgoraAPI;

/**
 * 信令回调的空实现，使用者只重写需要的回调
 */
public abstract class AbstractICallBack extends AgoraAPI.CallBack {

    @Override
    public void onLoginSuccess(int uid, int fd) {
    }

    @Override
    public void onLoginFailed(int ecode) {
    }

    @Override
    public void onReconnecting(int nretry) {
    }

    @Override
    public void onLogout(int ecode) {
    }

    @Override
    public void onUserAttrResult(String account, String name, String value) {
    }

    @Override
    public void onChannelJoined(String channelID) {
    }

    @Override
    public void onChannelJoinFailed(String channelID, int ecode) {
    }

    @Override
    public void onChannelUserJoined(String account, int uid) {
    }

    @Override
    public void onChannelUserLeaved(String account, int uid) {
    }

    @Override
    public void onChannelUserList(String[] accounts, int[] uids) {
    }

    @Override
    public void onChannelQueryUserNumResult(String channelID, int ecode, int num) {
    }

    @Override
    public void onQueryUserStatusResult(String name, String status) {
    }

    /**
     * Channel messages arrive here with the channel id, the sender's account and uid, and the raw
     * message text.
     */
    @Override
    public void onMessageChannelReceive(String channelID, String account, int uid, String msg) {
    }

    @Override
    public void onMessageSendError(String messageID, int ecode) {
    }

    /**
     * Point-to-point messages arrive here, separate from channel messages.
     */
    @Override
    public void onMessageInstantReceive(String account, int uid, String msg) {
    }

    @Override
    public void onChannelAttrUpdated(String channelID, String name, String value, String type) {
    }
}
