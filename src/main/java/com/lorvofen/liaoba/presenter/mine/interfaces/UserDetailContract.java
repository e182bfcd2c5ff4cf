/*
 * Declares two model-view-presenter sets, one for user details and one for a user-center screen,
 * each built on the shared BaseModel, BaseView and BasePresenter types. Each model method takes a
 * Context and returns an rx Observable. Each presenter is typed on its view and model and takes no
 * Context. It passes each result to the view callback with the matching name.
 */
package com.lorvofen.liaoba.presenter.mine.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.Bate;
import com.lorvofen.liaoba.bean.MineUnReadCount;
import com.lorvofen.liaoba.bean.User;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import rx.Observable;

public interface UserDetailContract {
    interface Model extends BaseModel {
        Observable<User> getUserDetail(Context context, String userId);

        Observable<String> editInfo(Context context, String field, String value);

        Observable<String> editAvatar(Context context, String type, String contact);

        Observable<Bate> getBate(Context context);

        Observable<MineUnReadCount> getNewCount(Context context);
    }

    interface View extends BaseView {
        void getUserDetail(User user);

        void editSuccess(String editKey, String editValue);

        void getBate(Bate bate);

        void getNewCount(MineUnReadCount mineUnReadCount);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getUserDetail(String userId);

        public abstract void editInfo(String editKey, String editValue);

        /**
         * These parameter names differ from Model.editAvatar's type and contact, so an
         * implementation must map nclick and avatar onto them.
         */
        public abstract void editAvatar(String nclick, String avatar);

        public abstract void getBate();

        public abstract void getNewCount();
    }

    interface UserCenterView extends BaseView {
        void getUserDetail(User user);
    }

    interface UserCenterModel extends BaseModel {
        /**
         * This is a raw Observable, so subscribers receive Object and must cast what it emits.
         */
        Observable getUserDetail(Context context, String userId);
    }

    abstract class UserCenterPresenter extends BasePresenter<UserCenterView, UserCenterModel> {
        public abstract void getUserCenter(String userId);
    }

}
