/*
 * MVP contract for recharging through several payment routes: two recharge lists, WeChat and
 * Alipay orders, PayPal and Google Play result checks, and a credit lookup. Model calls take a
 * Context and return rx Observables, while Presenter methods take no Context.
 */
package com.lorvofen.liaoba.presenter.mine.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.Recharge;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.pay.AliPayRecharge;
import com.lorvofen.liaoba.pay.WeChatParam;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface RechargeContract {

    interface Model extends BaseModel{

        Observable<List<Recharge>> getRechargeList(Context context);

        Observable<List<Recharge>> getGooglePayList(Context context);

        Observable<WeChatParam> wechatRecharge(Context context,String amount);

        /**
         * The Model emits a String here, but the View's alipayRecharge takes an AliPayRecharge, so
         * a presenter must convert between the two.
         */
        Observable<String> alipayRecharge(Context context,String amount);

        Observable<String> getPayPalResult(Context context,String vaule);

        Observable<String> getGooglePayResult(Context context,String signature,String orderSN);

        Observable<User> getCredit1(Context context,String amount);
    }

    interface View extends BaseView{

        void getRechargeList(List<Recharge> list);

        void getGooglePayList(List<Recharge> list);

        void wechatRecharge(WeChatParam wcp);

        void alipayRecharge(AliPayRecharge info);

        /**
         * The Presenter's payPalRecharge has the same two parameters, orderId and amount, while
         * the Model's getPayPalResult accepts only one value.
         */
        void payPalResult(String id,String amount);

        void googlePayResultSuccess();

        public void getCredit1(User user);
    }

    abstract class Presenter extends BasePresenter<View,Model>{

        public abstract void getRechargeList();

        public abstract void getGooglePayList();

        public abstract void wechatRecharte(String amount);

        public abstract void alipayRecharge(String amount);

        public abstract void payPalRecharge(String orderId,String amount);

        public abstract void googlePayRecharge(String result, String orderSN);

        public abstract void getCredit1(String type);
    }
}
