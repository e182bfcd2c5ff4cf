/*
 * Declares the model-view-presenter contract for a room's blacklist. The view asks its presenter
 * for a page or a removal, the presenter calls the model, whose RxJava Observables carry the
 * result, and the presenter answers through the view callbacks.
 */
package com.lorvofen.liaoba.presenter.chatRoom.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.BlackMember;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import java.util.List;

import rx.Observable;

/**
 * 房间黑名单列表的Contract类
 */

public interface ChatRoomBlackListContract {
    interface View extends BaseView {
        void getBlackList(int page, List<BlackMember> members);

        void removeBlackList(int position, String userId);
    }

    //model层统一继承BaseModel
    interface Model extends BaseModel {
        Observable<List<BlackMember>> getBlackList(Context context, String roomId, int page);

        Observable<String> removeBlackList(Context context, String roomId, String userId);
    }

    abstract class Presenter extends BasePresenter<ChatRoomBlackListContract.View, ChatRoomBlackListContract.Model> {
        public abstract void getBlackList(String roomId, int page);

        /**
         * Unlike the model call, this takes a list position, which matches the position that
         * View.removeBlackList receives.
         */
        public abstract void removeBlackList(int position, String roomId, String userId);
    }
}
