/*
 * Declares the model-view-presenter contract for the room information dialog. The presenter loads
 * a room's ChatRoom, changes its favourite state or makes the user a member, through model calls
 * returning RxJava Observables. It then reports back through the matching view callbacks.
 */
package com.lorvofen.liaoba.presenter.chatRoom.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.ChatRoom;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import rx.Observable;

/**
 * 房间信息Dialog的Contract类
 */

public interface ChatRoomDetailDialogContract {
    interface View extends BaseView {
        void toMember();

        void getChatRoomInfo(ChatRoom room);

        void attention(int type);
    }

    //model层统一继承BaseModel
    interface Model extends BaseModel {
        Observable<ChatRoom> getChatRoomInfo(Context context, String roomId);

        Observable<String> roomAttention(Context context, String roomId, int type);

        /**
         * Yields only a String, and View.toMember takes no arguments, so no data comes back to the
         * view.
         */
        Observable<String> toMember(Context context, String roomId);
    }

    abstract class Presenter extends BasePresenter<ChatRoomDetailDialogContract.View, ChatRoomDetailDialogContract.Model> {
        public abstract void roomAttention(String roomId, int type);

        public abstract void toMember(String roomId);

        public abstract void getChatRoomInfo(String roomId);
    }
}
