/*
 * Declares the model-view-presenter contract for the room ranking list. The presenter forwards a
 * room ID and three int selectors, type, timeType and rankType, to the model, whose Observable
 * yields Rankings. The view callback receives the list together with only the type.
 */
package com.lorvofen.liaoba.presenter.chatRoom.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.Rankings;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import java.util.List;

import rx.Observable;

/**
 * 房间排行榜的Contract类
 */

public interface ChatRoomRankingListContract {
    interface View extends BaseView {
        void getRankingList(int type, List<Rankings> rankings);
    }

    //model层统一继承BaseModel
    interface Model extends BaseModel {
        Observable<List<Rankings>> getRankingList(Context context, String roomID, int type, int timeType, int rankType);
    }

    abstract class Presenter extends BasePresenter<ChatRoomRankingListContract.View, ChatRoomRankingListContract.Model> {
        public abstract void getRankingList(String roomID, int type, int timeType, int rankType);
    }
}
