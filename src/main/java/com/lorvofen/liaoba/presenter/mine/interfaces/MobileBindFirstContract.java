/*
 * MVP contract for checking a mobile number together with a code. testMobile sends both, while
 * getCode takes no number, unlike getCodeWithMobile in MobileBindContract. Both View callbacks
 * take no arguments.
 */
package com.lorvofen.liaoba.presenter.mine.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.SmsCode;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import rx.Observable;

public interface MobileBindFirstContract {

    interface Model extends BaseModel{

        Observable<String> testMobile(Context context,String mobile,String code);

        Observable<SmsCode> getCode(Context context);
    }

    interface View extends BaseView{

        void testMobile();

        void getCode();
    }

    abstract class Presenter extends BasePresenter<View,Model>{

        public abstract void testMobile(String mobile,String code);

        public abstract void getCode();
    }
}
