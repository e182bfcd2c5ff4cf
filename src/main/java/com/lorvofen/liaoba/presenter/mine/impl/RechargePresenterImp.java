/*
 * Backs a recharge screen that loads two product lists (the recharge list and the Google Pay list)
 * and a User for the credit1 view callback. It also starts or confirms payments through Alipay,
 * WeChat, Google Pay and PayPal. Every call subscribes to a model Observable through addSubscribe
 * and forwards the result to one view callback. The list and User loaders ignore errors, while
 * every payment call reports failure through showErrorWithStatus. Loading the Google Pay list also
 * initialises GooglePayManager and PaypalManager, so both are set up with the same list the view
 * shows.
 */
package com.lorvofen.liaoba.presenter.mine.impl;

import com.lorvofen.liaoba.bean.Recharge;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.pay.AliPayRecharge;
import com.lorvofen.liaoba.pay.GooglePay.GooglePayManager;
import com.lorvofen.liaoba.pay.Paypal.PaypalManager;
import com.lorvofen.liaoba.pay.WeChatParam;
import com.lorvofen.liaoba.presenter.mine.interfaces.RechargeContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

import java.util.List;

public class RechargePresenterImp extends RechargeContract.Presenter {


    @Override
    public void getRechargeList() {
        addSubscribe(
                mModel.getRechargeList(mContext)
                        .subscribe(new RxSubscriber<List<Recharge>>() {
                            @Override
                            public void onSuccess(List<Recharge> rechargeList) {
                                // Null lists are skipped, but an empty list still reaches the
                                // view.
                                if (rechargeList != null) {
                                    mView.getRechargeList(rechargeList);
                                }
                            }

                            @Override
                            protected void onError(ResponseThrowable e) {
                            }
                        })
        );
    }

    @Override
    public void getGooglePayList() {
        addSubscribe(
                mModel.getGooglePayList(mContext)
                        .subscribe(new RxSubscriber<List<Recharge>>() {
                            @Override
                            public void onSuccess(List<Recharge> rechargeList) {
                                if (rechargeList != null) {
                                    // The view gets the list first, and then both managers are
                                    // initialised with the same context and list. A null list or a
                                    // failed request leaves the managers uninitialised by this
                                    // call, since onError is empty.
                                    mView.getGooglePayList(rechargeList);
                                    GooglePayManager.GetInstance().init(mContext, rechargeList);
                                    PaypalManager.GetInstance().init(mContext, rechargeList);
                                }
                            }

                            @Override
                            protected void onError(ResponseThrowable e) {
                            }
                        })
        );
    }

    @Override
    public void getCredit1(String id) {
        addSubscribe(
                mModel.getCredit1(mContext, id)
                        .subscribe(new RxSubscriber<User>() {

                            @Override
                            public void onSuccess(User user) {
                                // The whole User goes to the view, and credit1 is not extracted
                                // here.
                                mView.getCredit1(user);
                            }

                            @Override
                            protected void onError(ResponseThrowable e) {

                            }
                        })
        );

    }

    @Override
    public void alipayRecharge(String money) {

        addSubscribe(
                mModel.alipayRecharge(mContext, money)
                        .subscribe(new RxSubscriber<String>() {
                            @Override
                            public void onSuccess(String url) {
                                // The string from the model is stored via setUrl in a fresh
                                // AliPayRecharge, so the view receives that object rather than the
                                // raw string.
                                AliPayRecharge aliPayRecharge = new AliPayRecharge();
                                aliPayRecharge.setUrl(url);
                                mView.alipayRecharge(aliPayRecharge);
                            }

                            @Override
                            protected void onError(ResponseThrowable e) {
                                mView.showErrorWithStatus(e.message);
                            }
                        })
        );


    }

    @Override
    public void wechatRecharte(String money) {
        addSubscribe(
                mModel.wechatRecharge(mContext, money)
                        .subscribe(new RxSubscriber<WeChatParam>() {
                            @Override
                            public void onSuccess(WeChatParam weChatPay) {
                                // The WeChatParam object from the model is handed to the view
                                // unchanged.
                                mView.wechatRecharge(weChatPay);
                            }

                            @Override
                            protected void onError(ResponseThrowable e) {
                                mView.showErrorWithStatus(e.message);
                            }
                        })
        );

    }

    @Override
    public void googlePayRecharge(String money, String purchaseToken) {
        addSubscribe(
                mModel.getGooglePayResult(mContext, money, purchaseToken)
                        .subscribe(new RxSubscriber<String>() {
                            @Override
                            public void onSuccess(String message) {
                                mView.googlePayResultSuccess();
                            }

                            @Override
                            protected void onError(ResponseThrowable e) {
                                mView.showErrorWithStatus(e.message);
                            }
                        })
        );

    }

    @Override
    public void payPalRecharge(String paymentId, String money) {
        addSubscribe(
                mModel.getPayPalResult(mContext, paymentId)
                        .subscribe(new RxSubscriber<String>() {
                            @Override
                            public void onSuccess(String s) {
                                mView.payPalResult(s, money);
                            }

                            @Override
                            protected void onError(ResponseThrowable e) {
                                mView.showErrorWithStatus(e.message);
                            }
                        })
        );

    }
}
