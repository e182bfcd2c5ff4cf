/*
 * Fetches one page of a room's ranking list, chosen by type and period, through
 * ChatRoomApi.getRankingList.
 */
package com.lorvofen.liaoba.model.chatRoom;

import android.content.Context;

import com.lorvofen.liaoba.api.ChatRoomApi;
import com.lorvofen.liaoba.bean.Rankings;
import com.lorvofen.liaoba.model.ChatRoomParamsMapUtils;
import com.lorvofen.liaoba.presenter.chatRoom.interfaces.ChatRoomRankingListContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

/**
 * fileName: ChatRoomRankingListLogic
 */
public class ChatRoomRankingListLogic implements ChatRoomRankingListContract.Model {
    /**
     * The four values reach getRankingListParams in this order: roomId, type, period, page.
     * setLoadDiskCache(true) is passed, and no argument is checked here.
     */
    @Override
    public Observable<List<Rankings>> getRankingList(Context context, String roomId, int type, int period, int page) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(true)
                .getRetrofitClient()
                .builder(ChatRoomApi.class)
                .getRankingList(ChatRoomParamsMapUtils.getRankingListParams(roomId, type, period, page))
                .compose(new DefaultTransformer<List<Rankings>>());
    }
}
