/*
 * Defines the contract for phone-number login, registration, password reset and SMS code requests.
 * Presenter methods are void and take plain strings, while the Model counterparts add a Context
 * and return Observables: User for login, SmsCode for the code, and String for register and reset.
 * The view gets either a logged-in User or, after registration, the mobile and password.
 */
package com.lorvofen.liaoba.presenter.login.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.SmsCode;
import com.lorvofen.liaoba.bean.User;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import rx.Observable;

public interface UserLoginContract {
    interface View extends BaseView {
        void getUserLoginInfo(User user);

        void registerSuccess(String mobile, String password);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getCode(String mobile);

        public abstract void userMobileLogin(String mobile, String password);

        public abstract void toRegister(String mobile, String password, String code);

        public abstract void toResetPwd(String mobile, String password, String code);


    }

    interface Model extends BaseModel {
        Observable<User> userMobileLogin(Context context, String mobile, String password);

        Observable<SmsCode> getCode(Context context, String mobile);

        Observable<String> toRegiste(Context context, String mobile, String password, String code);

        Observable<String> toResetPwd(Context context, String mobile, String password, String code);
    }
}
