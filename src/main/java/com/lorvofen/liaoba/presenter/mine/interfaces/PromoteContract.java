/*
 * MVP contract for a promotion screen. The Model loads a Promote detail and requests a withdrawal
 * as rx Observables, and the View receives the detail and a no-argument withdrawal signal.
 */
package com.lorvofen.liaoba.presenter.mine.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.mine.Promote;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import rx.Observable;

public interface PromoteContract {

    interface Model extends BaseModel{

        Observable<Promote> getPromoteDetail(Context context);

        Observable<String> withdrawal(Context context);
    }

    interface View extends BaseView{

        void PromoteDetail(Promote promote);

        void withdrawal();
    }

    abstract class Presenter extends BasePresenter<View,Model>{

        public abstract void getPromoteDetail();

        public abstract void  withdrawal();
    }
}
