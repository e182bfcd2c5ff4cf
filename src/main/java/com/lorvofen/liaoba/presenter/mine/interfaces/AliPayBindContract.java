/*
 * MVP contract for binding an Alipay account. The Model returns rx Observables for requesting a
 * code and for binding with name, account and code. The View gets a no-argument callback for each
 * step, and Presenter is the abstract BasePresenter over both.
 */
package com.lorvofen.liaoba.presenter.mine.interfaces;

import android.content.Context;

import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import rx.Observable;

public interface AliPayBindContract {

    interface Model extends BaseModel{

        Observable<String> getCode(Context context);

        Observable<String> bind(Context context,String name,String account,String code);
    }

    interface View extends BaseView{

        void getCode();

        void bind();
    }

    abstract class Presenter extends BasePresenter<View,Model>{

        public abstract void getCode();

        public abstract void bind(String name,String account,String code);
    }
}
