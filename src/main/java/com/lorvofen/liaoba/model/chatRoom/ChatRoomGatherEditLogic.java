/*
 * Sends one gather request, built from an identity code, a user id and a message, through the
 * shared CommonApi.postResult call, and hands back its String result as an Observable.
 */
package com.lorvofen.liaoba.model.chatRoom;

import android.content.Context;

import com.lorvofen.liaoba.api.CommonApi;
import com.lorvofen.liaoba.model.ChatRoomParamsMapUtils;
import com.lorvofen.liaoba.presenter.chatRoom.interfaces.ChatRoomGatherEditContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import rx.Observable;

/**
 * fileName: ChatRoomGatherEditLogic
 */
public class ChatRoomGatherEditLogic implements ChatRoomGatherEditContract.Model {
    /**
     * All three arguments go unchecked into getGatherParams, so a null userId or message reaches
     * that builder as is.
     */
    @Override
    public Observable<String> gather(Context context, int identity, String userId, String message) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getGatherParams(identity, userId, message))
                .compose(new DefaultTransformer<String>());
    }
}
