/*
 * MVP contract for changing the password with an SMS code. The Model's getCode emits an SmsCode
 * and changePwd emits a String, while both View callbacks take no arguments and so only signal
 * completion.
 */
package com.lorvofen.liaoba.presenter.mine.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.SmsCode;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import rx.Observable;

public interface ChangePwdContract {
    interface Model extends BaseModel{

        Observable<String> changePwd(Context context,String password, String code);

        Observable<SmsCode> getCode(Context context);
    }

    interface View extends BaseView{
        void changePwd();

        void getCode();
    }

    abstract class Presenter extends BasePresenter<View,Model>{

        public abstract void changePwd(String password, String code);

        public abstract void getCode();
    }
}
