/*
 * Declares the contract for a chat-room list screen whose rooms are selected by a string argument.
 * The View, abstract Presenter and Model are bound together through BasePresenter<View, Model>.
 * The Presenter turns each load request into a Model call that returns an RxJava Observable of
 * ChatRoom lists.
 */
package com.lorvofen.liaoba.presenter.home.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.ChatRoom;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface ChatRoomWithCountryContract {

    interface View extends BaseView {

        void getChatRoomList(int i, List<ChatRoom> chatRooms);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getChatRoomList(int i, String c, boolean showLoading);

        public abstract void getChatRoomListWithTag(int i, String c);
    }

    interface Model extends BaseModel {

        /**
         * Besides the Context, the Model gets the Presenter's integer as loadType and the
         * showLoading flag. The tag variant takes no flag.
         */
        Observable<List<ChatRoom>> getChatRoomList(Context context, int loadType, String c, boolean showLoading);

        Observable<List<ChatRoom>> getChatRoomListWithTag(Context context, int loadType, String c);
    }
}
