/*
 * MVP contract for binding a mobile number: an SMS code is requested for a given number, then the
 * number and code are submitted. Unlike getCodeWithMobile, the View's bindMobile receives a String
 * argument.
 */
package com.lorvofen.liaoba.presenter.mine.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.SmsCode;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import rx.Observable;

public interface MobileBindContract {

    interface Model extends BaseModel{

        Observable<String> bindMobile(Context context,String mobile,String code);

        Observable<SmsCode> getCodeWithMobile(Context context,String mobile);
    }

    interface View extends BaseView{

        void bindMobile(String s);

        void getCodeWithMobile();
    }

    abstract class Presenter extends BasePresenter<View,Model>{

        public abstract void bindMobile(String mobile,String code);

        public abstract void getCodeWithMobile(String mobile);
    }
}
