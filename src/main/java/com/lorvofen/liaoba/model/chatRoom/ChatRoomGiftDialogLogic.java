/*
 * Feeds the gift dialog with three calls: fetching the gift list, sending a gift, and reading a
 * user's record (returned as User) for getCredit. The methods are independent, and each builds its
 * own HttpUtils chain and returns an unsubscribed Observable. Any ordering, such as reading credit
 * again after giftGive, is left to the caller.
 */
package com.lorvofen.liaoba.model.chatRoom;

import android.content.Context;

import com.lorvofen.liaoba.api.ChatRoomApi;
import com.lorvofen.liaoba.api.UserApi;
import com.lorvofen.liaoba.bean.Gift;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.bean.chatRoom.GiftGiveResult;
import com.lorvofen.liaoba.model.ChatRoomParamsMapUtils;
import com.lorvofen.liaoba.model.UserParamsMapUtils;
import com.lorvofen.liaoba.presenter.chatRoom.interfaces.ChatRoomGiftDialogContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

/**
 * fileName: ChatRoomGiftDialogLogic
 */
public class ChatRoomGiftDialogLogic implements ChatRoomGiftDialogContract.Model {
    /**
     * Passes setLoadDiskCache(true), unlike the other two calls here. The params builder takes no
     * arguments, so every call sends the same map.
     */
    @Override
    public Observable<List<Gift>> getGiftList(Context context) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(true)
                .getRetrofitClient()
                .builder(ChatRoomApi.class)
                .getGiftList(ChatRoomParamsMapUtils.getGiftListParams())
                .compose(new DefaultTransformer<List<Gift>>());
    }

    /**
     * Uses a dedicated ChatRoomApi.giftGive method instead of postResult and yields a typed
     * GiftGiveResult rather than a String. giftId, targetId, type and count are forwarded without
     * checks.
     */
    @Override
    public Observable<GiftGiveResult> giftGive(Context context, String giftId, String targetId, String type, int count) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(ChatRoomApi.class)
                .giftGive(ChatRoomParamsMapUtils.getGiftGiveParams(giftId, targetId, type, count))
                .compose(new DefaultTransformer<GiftGiveResult>());
    }

    /**
     * Despite its name, this calls UserApi.getUserInfo with the user detail params and emits the
     * whole User object. It passes setLoadDiskCache(false), unlike getGiftList.
     */
    @Override
    public Observable<User> getCredit(Context context, String userId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(UserApi.class)
                .getUserInfo(UserParamsMapUtils.getUserDetailParams(userId))
                .compose(new DefaultTransformer<User>());
    }
}
