/*
 * Declares the contract for search. The Presenter forwards a key and load type to the Model, which
 * returns an RxJava Observable of users or of chat rooms. The View gets one callback per result
 * type and a no-argument onStartSearch hook.
 */
package com.lorvofen.liaoba.presenter.home.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.bean.User;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface SearchContract {
    interface View extends BaseView{
        void getChatRoomList(int loadType, List<ChatRoom> chatRooms);
        void getUserList(int loadType, List<User> users);
        /**
         * Carries no key or load type, only the signal that a search is starting.
         */
        void onStartSearch();
    }

    abstract class Presenter extends BasePresenter<View, Model>{
        public abstract void searchUser(int loadType, String key);
        public abstract void searchChatRoom(int loadType, String key);
    }

    interface Model extends BaseModel{
        /**
         * The users and chat rooms searches are separate Model calls, each with its own loadType,
         * so each can be paged on its own.
         */
        Observable<List<User>> searchUser(Context context, int loadType, String key);
        Observable<List<ChatRoom>> searchChatRoom(Context context, int loadType, String key);
    }
}
