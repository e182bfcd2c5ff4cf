/*
 * Loads the room lists for the typed room pages: finger-guessing rooms, red-packet rooms and star
 * rooms. The first two share the getTypeOfChatRoom endpoint and return one TypeOfChatRoom, while
 * the star list uses getChatRoomList and returns a list of ChatRoom. All three chains pass true to
 * setLoadDiskCache.
 */
package com.lorvofen.liaoba.model.home;

import android.content.Context;

import com.lorvofen.liaoba.api.HomeApi;
import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.model.HomeParamsMapUtils;
import com.lorvofen.liaoba.model.home.bean.TypeOfChatRoom;
import com.lorvofen.liaoba.presenter.home.interfaces.TypeOfChatRoomListContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

/**
 * Stateless; each method only builds its own HomeApi request.
 */
public class TypeOfChatRoomLogic implements TypeOfChatRoomListContract.Model {

    /**
     * 获取猜拳房间列表
     *
     * @param context
     * @param type
     */
    @Override
    public Observable<TypeOfChatRoom> getFingerChatRoom(android.content.Context context, int type) {
        // Only the parameter map from getFingerGuessingRoomParams separates this from the
        // red-packet request.
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(true)
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getTypeOfChatRoom(HomeParamsMapUtils.getFingerGuessingRoomParams(type))
                .compose(new DefaultTransformer<TypeOfChatRoom>());
    }

    /**
     * 获取红包房间列表
     *
     * @param context
     * @param type
     */
    @Override
    public Observable<TypeOfChatRoom> getRedPacketChatRoom(android.content.Context context, int type) {
        // Same endpoint and result type as the finger-guessing request, with the map from
        // getRedPacketRoomParams instead.
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(true)
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getTypeOfChatRoom(HomeParamsMapUtils.getRedPacketRoomParams(type))
                .compose(new DefaultTransformer<TypeOfChatRoom>());
    }

    /**
     * 获取明星房间列表
     *
     * @param context
     * @param type
     */
    @Override
    public Observable<List<ChatRoom>> getStarChatRoomList(android.content.Context context, int type) {
        // Returns a plain list instead of a TypeOfChatRoom wrapper because it calls
        // getChatRoomList.
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(true)
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getChatRoomList(HomeParamsMapUtils.getStarChatRoomListParams(type))
                .compose(new DefaultTransformer<List<ChatRoom>>());
    }
}
