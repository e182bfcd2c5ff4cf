/*
 * Supplies the room detail dialog with three calls: loading a ChatRoom, a room attention request
 * with an int state, and a toMember request for a user. Every method chains HttpUtils, the client
 * from getRetrofitClient built for ChatRoomApi or CommonApi, and DefaultTransformer, and returns
 * the resulting Observable without subscribing.
 */
package com.lorvofen.liaoba.model.chatRoom;

import android.content.Context;

import com.lorvofen.liaoba.api.ChatRoomApi;
import com.lorvofen.liaoba.api.CommonApi;
import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.model.ChatRoomParamsMapUtils;
import com.lorvofen.liaoba.presenter.chatRoom.interfaces.ChatRoomDetailDialogContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import rx.Observable;

/**
 * fileName: ChatRoomDetailDialogLogic
 */
public class ChatRoomDetailDialogLogic implements ChatRoomDetailDialogContract.Model {
    /**
     * This is the only call in this file that passes true to setLoadDiskCache. Its endpoint and
     * params match ChatRoomLogic.refreshRoomInfo.
     */
    @Override
    public Observable<ChatRoom> getChatRoomInfo(Context context, String roomId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(true)
                .getRetrofitClient()
                .builder(ChatRoomApi.class)
                .getChatRoomInfo(ChatRoomParamsMapUtils.getChatRoomDetailInfo(roomId))
                .compose(new DefaultTransformer<ChatRoom>());
    }

    /**
     * The chain is identical to ChatRoomLogic.roomAttention, so a change to one probably belongs
     * in the other. state is forwarded into the params map as given.
     */
    @Override
    public Observable<String> roomAttention(Context context, String roomId, int state) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getChatRoomAttentionParams(roomId, state))
                .compose(new DefaultTransformer<String>());
    }

    /**
     * Takes only a userId and no roomId. Nothing this method adds ties the request to a particular
     * room.
     */
    @Override
    public Observable<String> toMember(Context context, String userId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getToMemberParams(userId))
                .compose(new DefaultTransformer<String>());
    }
}
