/*
 * Declares the contract for the home "attention" tab. The Presenter asks the Model for rooms the
 * user followed, joined or owns, or for everything at once, and can create a room. The Model
 * returns each result as an RxJava Observable. Results reach the View through three list callbacks
 * bound via BasePresenter<View, Model>.
 */
package com.lorvofen.liaoba.presenter.home.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.bean.HomeAttentionBean;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface HomeAttentionContract {
    interface View extends BaseView{
        void getChatRoomOfFollow(int loadType, List<ChatRoom> chatRooms);
        /**
         * Unlike the follow and join callbacks, the "my" rooms list carries no loadType.
         */
        void getChatRoomOfmy(List<ChatRoom> chatRooms);
        void getChatRoomOfJoin(int loadType, List<ChatRoom> chatRooms);
    }

    abstract class Presenter extends BasePresenter<View, Model>{
        public abstract void getChatRoomOfMy();
        public abstract void getChatRoomOfJoin(int loadType);
        public abstract void getChatRoomOfFollow(int loadType);
        /**
         * Unlike the other Presenter methods, these two take no arguments.
         */
        public abstract void getAllChatRoomOfMy();
        public abstract void createRoom();
    }

    interface Model extends BaseModel{
        Observable<List<ChatRoom>> getChatRoomOfMy(Context context);
        Observable<List<ChatRoom>> getChatRoomOfFollow(Context context, int type);
        Observable<List<ChatRoom>> getChatRoomOfJoin(Context context, int type);
        /**
         * Returns a single HomeAttentionBean rather than a list, so a Presenter calling this has
         * to unpack it for the View's list callbacks.
         */
        Observable<HomeAttentionBean> getAllChatRoomOfMy(Context context);
        /**
         * Yields one newly built ChatRoom. The View declares no callback dedicated to it.
         */
        Observable<ChatRoom> createRoom(Context context);
    }
}
