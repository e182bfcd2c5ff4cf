/*
 * Drives a withdrawal screen that loads a list of cash proportions, an AliPayInfo object and the
 * current credit2 value, and submits a withdrawal amount. Each call subscribes to a model
 * Observable through addSubscribe and forwards the payload to one view callback. Only putForward
 * shows errors to the user, while the three loading calls ignore failures.
 */
package com.lorvofen.liaoba.presenter.mine.impl;

import com.lorvofen.liaoba.bean.AliPayInfo;
import com.lorvofen.liaoba.bean.CashProportion;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.presenter.mine.interfaces.CashContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

import java.util.List;

public class CashPresenterImp extends CashContract.Presenter {
    @Override
    public void getCashList() {
        addSubscribe(
                mModel.getCashList(mContext)
                        .subscribe(new RxSubscriber<List<CashProportion>>() {
                            @Override
                            public void onSuccess(List<CashProportion> converts) {
                                mView.getCashList(converts);
                            }

                            @Override
                            protected void onError(ResponseThrowable e) {
                            }
                        })
        );

    }

    @Override
    public void putForward(String value) {
        // putForward does not refresh the balance itself, so a caller that wants the new figure
        // must call refreshDiamond afterwards.
        addSubscribe(
                mModel.putForward(mContext, value)
                        .subscribe(new RxSubscriber<String>() {
                            @Override
                            public void onSuccess(String result) {
                                mView.putForward(result);
                            }

                            @Override
                            protected void onError(ResponseThrowable e) {
                                mView.showErrorWithStatus(e.message);
                            }
                        })
        );

    }

    @Override
    public void getAliPayInfo() {
        addSubscribe(
                mModel.getAliPay(mContext)
                        .subscribe(new RxSubscriber<AliPayInfo>() {
                            @Override
                            public void onSuccess(AliPayInfo info) {
                                mView.getAliPay(info);
                            }

                            @Override
                            protected void onError(ResponseThrowable e) {
                            }
                        })
        );
    }

    @Override
    public void refreshDiamond() {
        addSubscribe(
                mModel.refreshDaimons(mContext, Util.getId())
                        .subscribe(new RxSubscriber<User>() {
                            @Override
                            public void onSuccess(User type) {
                                // Only the credit2 field of the returned User reaches the view,
                                // and the rest of the object is discarded.
                                mView.refreshDiamonds(type.getCredit2());
                            }

                            @Override
                            protected void onError(ResponseThrowable e) {

                            }
                        })
        );

    }
}
