package com.lorvofen.liaoba.presenter.mine.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.AliPayInfo;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import rx.Observable;

/**
 * Contract for the settings screen. It only loads the bound Alipay info, the same AliPayInfo that
 * CashContract uses.
 */
public interface SetContract {

    interface Model extends BaseModel{

        Observable<AliPayInfo> getAliPay(Context context);
    }

    interface View extends BaseView{

        void getAliPay(AliPayInfo aliPay);
    }

    abstract class Presenter extends BasePresenter<View,Model>{

        public abstract void getAliPayInfo();
    }
}
