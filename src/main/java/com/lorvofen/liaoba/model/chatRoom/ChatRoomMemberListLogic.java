/*
 * Serves the room member list with three calls: fetching members of a given type, giving up one's
 * own role, and cancelling another user's role. Each method builds a new HttpUtils chain and
 * returns its Observable unsubscribed. The two actions post through CommonApi.postResult and
 * differ only in their params map.
 */
package com.lorvofen.liaoba.model.chatRoom;

import android.content.Context;

import com.lorvofen.liaoba.api.ChatRoomApi;
import com.lorvofen.liaoba.api.CommonApi;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomOnlineMember;
import com.lorvofen.liaoba.model.ChatRoomParamsMapUtils;
import com.lorvofen.liaoba.presenter.chatRoom.interfaces.ChatRoomMemberListContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

/**
 * fileName: ChatRoomMemberListLogic
 */
public class ChatRoomMemberListLogic implements ChatRoomMemberListContract.Model {
    /**
     * The builder takes type first and roomId second, the reverse of this method's parameters. The
     * request passes setLoadDiskCache(true) and returns ChatRoomOnlineMember items.
     */
    @Override
    public Observable<List<ChatRoomOnlineMember>> getMemberList(Context context, String roomId, int type) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(true)
                .getRetrofitClient()
                .builder(ChatRoomApi.class)
                .getChatRoomMemberlist(ChatRoomParamsMapUtils.getChatRoomMemberListParams(type, roomId))
                .compose(new DefaultTransformer<List<ChatRoomOnlineMember>> ());
    }

    /**
     * Sends only roomId. Unlike authCancel below, no user id is added, so the request names no
     * other user.
     */
    @Override
    public Observable<String> giveUpRole(Context context, String roomId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getGiveUpRoleParams(roomId))
                .compose(new DefaultTransformer<String>());
    }

    /**
     * Identical chain to ChatRoomLogic.authCancel.
     */
    @Override
    public Observable<String> authCancel(Context context, String roomId, String userId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getChatRoomAuthCancelParams(roomId, userId))
                .compose(new DefaultTransformer<String>());
    }
}
