/*
 * Declares the model-view-presenter contract for the room member list used in role editing. It
 * loads members of a given type, gives up a role in the room, or cancels another user's role, each
 * through a model Observable.
 */
package com.lorvofen.liaoba.presenter.chatRoom.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.chatRoom.ChatRoomOnlineMember;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import java.util.List;

import rx.Observable;

/**
 * 房间用户编辑列表的Contract类
 */

public interface ChatRoomMemberListContract {
    interface View extends BaseView {
        void getMemberList(int page, List<ChatRoomOnlineMember> members);

        void giveUprole();

        void cancelAuth(String userId, int seatNo);
    }

    //model层统一继承BaseModel
    interface Model extends BaseModel {
        Observable<List<ChatRoomOnlineMember>> getMemberList(Context context, String roomId, int type);

        Observable<String> giveUpRole(Context context, String roomId);

        Observable<String> authCancel(Context context, String roomId, String userId);
    }

    abstract class Presenter extends BasePresenter<ChatRoomMemberListContract.View, ChatRoomMemberListContract.Model> {
        public abstract void getMemberList(String roomId, int type);

        public abstract void giveUpRole(String roomId);

        /**
         * seatNo is not sent to the model's authCancel. It sits in the presenter signature
         * alongside View.cancelAuth, which takes the same userId and an int seat.
         */
        public abstract void authCancel(String roomId, String userId, int seatNo);
    }
}
