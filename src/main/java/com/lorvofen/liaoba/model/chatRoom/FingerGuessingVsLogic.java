/*
 * Sends one finger guessing VS request for a room, a target id and a gift, and emits the resulting
 * FingerGuessingVsResult through DefaultTransformer.
 */
package com.lorvofen.liaoba.model.chatRoom;

import android.content.Context;

import com.lorvofen.liaoba.api.ChatRoomApi;
import com.lorvofen.liaoba.bean.chatRoom.FingerGuessingVsResult;
import com.lorvofen.liaoba.model.ChatRoomParamsMapUtils;
import com.lorvofen.liaoba.presenter.chatRoom.interfaces.FingerGuessingVsDialogContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import rx.Observable;

/**
 * fileName: FingerGuessingVsLogic
 */
public class FingerGuessingVsLogic implements FingerGuessingVsDialogContract.Model {
    /**
     * gift is an int here, unlike the String gift in FingerGuessingDialogLogic.toPlayGame. roomId,
     * targetId and gift go unchecked into the params, and setLoadDiskCache(false) is passed.
     */
    @Override
    public Observable<FingerGuessingVsResult> toFingerPk(Context context, String roomId, String targetId, int gift) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(ChatRoomApi.class)
                .getFingerGuessingVsResult(ChatRoomParamsMapUtils.getFingerGuessingVsParams(roomId, targetId, gift))
                .compose(new DefaultTransformer<FingerGuessingVsResult>());
    }
}
