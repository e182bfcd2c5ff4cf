/*
 * Collects the network calls behind the main chat room screen: joining a room, seat, attention,
 * role and password requests, removing a user, online and room-info reads, game history, and the
 * roomClosure, roomPutToFirst and roomSuperLock requests. Reads go through typed ChatRoomApi
 * methods. State-changing actions share the single CommonApi.postResult call and differ only in
 * the map ChatRoomParamsMapUtils builds. The class has no fields, so its calls share no state
 * here; each method starts its own chain and returns an Observable that nothing in the class
 * subscribes to.
 */
package com.lorvofen.liaoba.model.chatRoom;

import android.content.Context;

import com.lorvofen.liaoba.api.ChatRoomApi;
import com.lorvofen.liaoba.api.CommonApi;
import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomMessage;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomUser;
import com.lorvofen.liaoba.bean.chatRoom.OnlineBean;
import com.lorvofen.liaoba.model.ChatRoomParamsMapUtils;
import com.lorvofen.liaoba.presenter.chatRoom.interfaces.ChatRoomContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

/**
 * fileName: ChatRoomLogic
 */
public class ChatRoomLogic implements ChatRoomContract.Model {
    /**
     * Reuses the getChatRoomInfo endpoint that refreshRoomInfo calls, but with params built from
     * roomId and password and with setLoadDiskCache(false). Both calls emit the same ChatRoom
     * type.
     */
    @Override
    public Observable<ChatRoom> joinRoom(Context context, String roomId, String password) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(ChatRoomApi.class)
                .getChatRoomInfo(ChatRoomParamsMapUtils.getJoinRoomParams(roomId, password))
                .compose(new DefaultTransformer<ChatRoom>());
    }

    /**
     * Sends getLevelChatRoomParams(roomId) through postResult and emits its String. Only the room
     * id is supplied from here.
     */
    @Override
    public Observable<String> levelRoom(Context context, String roomId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getLevelChatRoomParams(roomId))
                .compose(new DefaultTransformer<String>());
    }

    /**
     * direction is an int passed straight into the up-seat params; this class neither validates
     * nor maps its values.
     */
    @Override
    public Observable<String> upSeat(Context context, String roomId, int direction) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getChatRoomUpSeatParams(roomId, direction))
                .compose(new DefaultTransformer<String>());
    }

    /**
     * Same chain as ChatRoomDetailDialogLogic.roomAttention, so a change to the attention request
     * belongs in both places.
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
     * authSetAdmin, authSetMember and authCancel differ only in which params builder they call.
     * Each takes roomId and userId and returns postResult's String.
     */
    @Override
    public Observable<String> authSetAdmin(Context context, String roomId, String userId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getChatRoomAdminSetParams(roomId, userId))
                .compose(new DefaultTransformer<String>());
    }

    /**
     * Mirrors authSetAdmin, but builds its params with getChatRoomMemberSetParams.
     */
    @Override
    public Observable<String> authSetMember(Context context, String roomId, String userId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getChatRoomMemberSetParams(roomId, userId))
                .compose(new DefaultTransformer<String>());
    }

    /**
     * Identical chain to ChatRoomMemberListLogic.authCancel.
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

    /**
     * Only getId() is read from chatRoomUser, so a null chatRoomUser throws NullPointerException
     * while the chain is being built, before any request is made. hours is passed into the params
     * unchanged.
     */
    @Override
    public Observable<String> killOutOfRoom(Context context, String roomId, ChatRoomUser chatRoomUser, long hours) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getKillOutOfRoomParams(roomId, chatRoomUser.getId(), hours))
                .compose(new DefaultTransformer<String>());
    }

    /**
     * Hands roomId and password to getRoomPasswordSetParams without changing either, then emits
     * postResult's String.
     */
    @Override
    public Observable<String> setRoomPassword(Context context, String roomId, String password) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getRoomPasswordSetParams(roomId, password))
                .compose(new DefaultTransformer<String>());
    }

    /**
     * The ids list goes to the params builder together with roomId. The response is a single
     * OnlineBean rather than a list.
     */
    @Override
    public Observable<OnlineBean> getOnlineList(Context context, String roomId, List<String> ids) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(ChatRoomApi.class)
                .getRealOnlineList(ChatRoomParamsMapUtils.getOnlineRealListParams(roomId, ids))
                .compose(new DefaultTransformer<OnlineBean>());
    }

    /**
     * Uses the same endpoint and params as the detail dialog's getChatRoomInfo, with
     * setLoadDiskCache(true). joinRoom hits the same endpoint but passes false.
     */
    @Override
    public Observable<ChatRoom> refreshRoomInfo(Context context, String roomId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(true)
                .getRetrofitClient()
                .builder(ChatRoomApi.class)
                .getChatRoomInfo(ChatRoomParamsMapUtils.getChatRoomDetailInfo(roomId))
                .compose(new DefaultTransformer<ChatRoom>());
    }

    /**
     * Returns the history as ChatRoomMessage items, not the GameRecord type that
     * FingerGuessingDialogLogic.getGameRecord uses.
     */
    @Override
    public Observable<List<ChatRoomMessage>> getFingerGuessingHistory(Context context, String roomId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(ChatRoomApi.class)
                .getFingerGuessingHistory(ChatRoomParamsMapUtils.getFingerGuessingHistory(roomId))
                .compose(new DefaultTransformer<List<ChatRoomMessage>>());
    }

    /**
     * roomClosure, roomPutToFirst and roomSuperLock each send only roomId through postResult and
     * differ solely in their params builder.
     */
    @Override
    public Observable<String> roomClosure(Context context, String roomId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getRoomClosureParams(roomId))
                .compose(new DefaultTransformer<String>());
    }

    /**
     * Same shape as roomClosure, but builds its params with getRoomPutToFirstParams.
     */
    @Override
    public Observable<String> roomPutToFirst(Context context, String roomId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getRoomPutToFirstParams(roomId))
                .compose(new DefaultTransformer<String>());
    }

    /**
     * Same shape as roomClosure, but builds its params with getRoomSuperLockParams.
     */
    @Override
    public Observable<String> roomSuperLock(Context context, String roomId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getRoomSuperLockParams(roomId))
                .compose(new DefaultTransformer<String>());
    }
}
