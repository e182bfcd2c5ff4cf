/*
 * Declares the contract for chat-room lists filtered by room kind: finger, red packet and star
 * rooms. The Model returns either a TypeOfChatRoom object or a plain list through RxJava
 * Observables. The View receives chat rooms and game records in separate callbacks.
 */
package com.lorvofen.liaoba.presenter.home.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.bean.GameRecord;
import com.lorvofen.liaoba.model.home.bean.TypeOfChatRoom;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface TypeOfChatRoomListContract {
    interface View extends BaseView{
        void getChatRoomList(int loadType, List<ChatRoom> chatRooms);
        /**
         * Game records carry no loadType.
         */
        void getGameRecord(List<GameRecord> gameRecords);
    }

    abstract class Presenter extends BasePresenter<View, Model>{
        public abstract void getFingerChatRoom(int loadType);
        public abstract void getRedPacketChatRoom(int loadType);
        public abstract void getStarChatRoomList(int type);
    }

    interface Model extends BaseModel{
        /**
         * Finger and red-packet rooms come back as one TypeOfChatRoom object, unlike star rooms,
         * which come back as a plain list.
         */
        Observable<TypeOfChatRoom> getFingerChatRoom(Context context, int loadType);
        Observable<TypeOfChatRoom> getRedPacketChatRoom(Context context, int loadType);
        /**
         * The Presenter's argument here is named type, while the Model's matching parameter is
         * named loadType.
         */
        Observable<List<ChatRoom>> getStarChatRoomList(Context context, int loadType);
    }
}
