/*
 * Contract for a page about one user, named by loadedUserId. The model runs each fetch or action
 * as an rx Observable that needs a Context. The presenter offers the same operations without a
 * Context and reports loaded data, follow state and the outcome of the other actions to the view.
 */
package com.lorvofen.liaoba.presenter.mine.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.GiftWall;
import com.lorvofen.liaoba.bean.User;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface UserDetailsPageContract {
    interface Model extends BaseModel {
        Observable<User> getUserData(Context context, String userId);

        Observable<String> follow(Context context, String loadedUserId, boolean b);

        Observable<String> addToBlack(Context context, String loadedUserId);

        Observable<String> bannedDevice(Context context, String loadedUserId);

        Observable<String> bannedId(Context context, String loadedUserId);

        Observable<List<GiftWall>> getGiftWall(Context context, String loadedUserId);
    }

    interface View extends BaseView {
        void getUserData(User data);

        void followResult(boolean followStatus);

        void actionSuccess(int action, String msg);

        void getGiftList(List<GiftWall> data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getUserData(String loadedUserId);

        public abstract void follow(String loadedUserId, boolean followStatus);

        public abstract void addToBlack(String loadedUserId);

        public abstract void bannedId(String loadedUserId);

        public abstract void bannedDevice(String loadedUserId);

        public abstract void getGiftWall(String loadedUserId);
    }

    /**
     * These are four distinct codes, 0x01 to 0x04. As interface fields they are implicitly public
     * static final, so implementations and views can share them by name.
     */
    int ACTION_FOLLOW = 0x01;
    int ACTION_ADD_BLACK = 0x02;
    int ACTION_BANNED_ID = 0x03;
    int ACTION_BANNED_DEVICE = 0x04;
}
