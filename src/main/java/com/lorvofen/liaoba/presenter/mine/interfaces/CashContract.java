/*
 * MVP contract for cash withdrawal: loading the cash options, reading the bound Alipay account,
 * submitting a withdrawal by option ID, and refreshing the diamond balance. Model calls take a
 * Context and return rx Observables, and View methods receive each result.
 */
package com.lorvofen.liaoba.presenter.mine.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.AliPayInfo;
import com.lorvofen.liaoba.bean.CashProportion;
import com.lorvofen.liaoba.bean.User;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface CashContract {

    interface Model extends BaseModel{

        Observable<List<CashProportion>> getCashList(Context context);

        Observable<AliPayInfo> getAliPay(Context context);

        Observable<String> putForward(Context context,String id);

        /**
         * This emits a whole User, while the View's refreshDiamonds takes only a double, so a
         * presenter has to extract the diamond value itself.
         */
        Observable<User> refreshDaimons(Context context, String from);
    }

    interface View extends BaseView{

        void getCashList(List<CashProportion> list);

        void getAliPay(AliPayInfo aliPayInfo);

        void putForward(String code);

        void refreshDiamonds(double diamonds);
    }

    abstract class Presenter extends BasePresenter<View,Model>{

        public abstract void getCashList();

        public abstract void getAliPayInfo();

        public abstract void putForward(String id);

        public abstract void refreshDiamond();
    }
}
