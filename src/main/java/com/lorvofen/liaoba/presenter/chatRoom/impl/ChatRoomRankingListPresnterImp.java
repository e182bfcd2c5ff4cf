/*
 * Fetches one page of a room's ranking list through mModel and passes it to the view; a failed
 * request makes no view call.
 */
package com.lorvofen.liaoba.presenter.chatRoom.impl;

import com.lorvofen.liaoba.bean.Rankings;
import com.lorvofen.liaoba.presenter.chatRoom.interfaces.ChatRoomRankingListContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

import java.util.List;

public class ChatRoomRankingListPresnterImp extends ChatRoomRankingListContract.Presenter {
    @Override
    public void getRankingList(String roomId, int type, int timePeriod, int page) {
        addSubscribe(mModel.getRankingList(mContext, roomId, type, timePeriod, page).subscribe(new RxSubscriber<List<Rankings>>() {
            @Override
            public void onSuccess(List<Rankings> rankings) {
                // The page number from the request is passed back with the list, so the view gets
                // the rows paired with the page it asked for.
                mView.getRankingList(page, rankings);

            }

            @Override
            protected void onError(ResponseThrowable throwable) {

            }
        }));
    }
}
