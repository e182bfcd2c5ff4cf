/*
 * Supplies the finger guessing dialog with four calls: one game gift, a gift list, playing a round
 * against roomBossId, and that id's game record. All four use typed ChatRoomApi methods, none use
 * postResult, and every call passes setLoadDiskCache(false). The methods share no state, so any
 * order between fetching gifts and playing is left to the caller.
 */
package com.lorvofen.liaoba.model.chatRoom;

import android.content.Context;

import com.lorvofen.liaoba.api.ChatRoomApi;
import com.lorvofen.liaoba.bean.GameRecord;
import com.lorvofen.liaoba.bean.chatRoom.FingerGuessingGameResult;
import com.lorvofen.liaoba.bean.chatRoom.FingerGuessingGift;
import com.lorvofen.liaoba.model.ChatRoomParamsMapUtils;
import com.lorvofen.liaoba.presenter.chatRoom.interfaces.FingerGuessingDialogContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

/**
 * fileName: FingerGuessingDialogLogic
 */
public class FingerGuessingDialogLogic implements FingerGuessingDialogContract.Model {
    /**
     * Returns a single FingerGuessingGift, while getGameGiftList below returns a list. Both params
     * builders take no arguments.
     */
    @Override
    public Observable<FingerGuessingGift> getGameGift(Context context) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(ChatRoomApi.class)
                .getFingerGuessingGift(ChatRoomParamsMapUtils.getFingerGuessingGiftParams())
                .compose(new DefaultTransformer<FingerGuessingGift>());
    }

    /**
     * action, gift and coin pass unchanged to the params builder along with roomBossId. gift is a
     * String here, while FingerGuessingVsLogic.toFingerPk takes an int gift.
     */
    @Override
    public Observable<FingerGuessingGameResult> toPlayGame(Context context, String roomBossId, int action, String gift, int coin) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(ChatRoomApi.class)
                .getFingerGuessingGameResult(ChatRoomParamsMapUtils.getToFingerGuessingGameParams(roomBossId, action, gift, coin))
                .compose(new DefaultTransformer<FingerGuessingGameResult>());
    }

    /**
     * Keyed by roomBossId rather than a room id, and emits GameRecord items.
     */
    @Override
    public Observable<List<GameRecord>> getGameRecord(Context context, String roomBossId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(ChatRoomApi.class)
                .getGameRecord(ChatRoomParamsMapUtils.getGameRecordParams(roomBossId))
                .compose(new DefaultTransformer<List<GameRecord>>());
    }

    /**
     * The params builder takes no arguments, so every call sends the same map and receives a list
     * of FingerGuessingGift.
     */
    @Override
    public Observable<List<FingerGuessingGift>> getGameGiftList(Context context) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(ChatRoomApi.class)
                .getFingerGuessingGiftList(ChatRoomParamsMapUtils.getFingerGuessingGiftListParams())
                .compose(new DefaultTransformer<List<FingerGuessingGift>>());
    }
}
