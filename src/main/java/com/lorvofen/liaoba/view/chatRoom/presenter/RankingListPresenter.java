/*
 * Connects a RankingListDisplay to ChatRoomPresenter. Each page request goes to the shared
 * presenter, and the resulting rankings are forwarded to the display with their page number.
 */
package com.lorvofen.liaoba.view.chatRoom.presenter;

import com.lorvofen.liaoba.bean.Rankings;
import com.lorvofen.liaoba.view.chatRoom.IPresenter.RankingListDisplay;

import java.util.List;

public class RankingListPresenter {

    private RankingListDisplay rankingListDisplay;

    private ChatRoomPresenter chatRoomPresenter;

    public RankingListPresenter(RankingListDisplay rankingListDisplay) {
        this.rankingListDisplay = rankingListDisplay;

        chatRoomPresenter = new ChatRoomPresenter();
    }


    public void getRankingList(int page,String roomId, int timeType) {
        chatRoomPresenter.getRankingList(page,roomId, timeType, new ChatRoomPresenter.DataListListener<Rankings>() {
            @Override
            public void getDataList(List<Rankings> dataList) {
                // The page is captured from the enclosing call, so the display can tell which page
                // the list belongs to.
                rankingListDisplay.getRankingList(page,dataList);
            }
        });

    }

}
