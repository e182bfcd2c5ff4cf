/*
 * Defines the contract for a login screen with one sign-in entry per provider. Each Presenter
 * method is void and takes the profile picture URL and nickname, and each Model method mirrors it
 * with an added Context and returns an Observable of User. The view receives the resulting User
 * through its single getUserLoginInfo callback.
 */
package com.lorvofen.liaoba.presenter.login.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.User;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import rx.Observable;

public interface ChoseLoginContract {
    interface View extends BaseView {
        void getUserLoginInfo(User user);
    }

    abstract class Presenter extends BasePresenter<ChoseLoginContract.View, ChoseLoginContract.Model> {
        public abstract void GoogleLogin(String picurl, String nickname);

        public abstract void facebookLogin(String picurl, String nickname);

        /**
         * This is the only entry that also carries an openid, both here and in the Model's
         * matching wxLogin.
         */
        public abstract void wxLogin(String picurl, String nickname, String openid);

        public abstract void qqLogin(String picurl, String nickname);
    }

    interface Model extends BaseModel {
        Observable<User> GoogleLogin(Context mContext, String picurl, String nickname);

        Observable<User> facebookLogin(Context mContext, String picurl, String nickname);

        Observable<User> wxLogin(Context mContext, String picurl, String nickname, String openid);

        Observable<User> qqLogin(Context mContext, String picurl, String nickname);
    }
}
