/*
 * Declares the contract for a user list. The Presenter passes a load type and a list type to the
 * Model, which returns an RxJava Observable of User lists. The View receives the list together
 * with the load type.
 */
package com.lorvofen.liaoba.presenter.home.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.User;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface TypeOfChatRoomUserListContract {
    interface View extends BaseView{
        void getUserList(int loadType, List<User> users);
    }

    abstract class Presenter extends BasePresenter<View, Model>{
        public abstract void getUserList(int loadType, int type);
    }

    interface Model extends BaseModel{
        /**
         * The Presenter's two integers are forwarded along with the Context.
         */
        Observable<List<User>> getUserList(Context context, int loadType, int type);
    }
}
