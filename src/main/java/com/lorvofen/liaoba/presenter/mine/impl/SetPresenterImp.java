/*
 * Loads an AliPayInfo object from the model and hands it to the view, reporting failures through
 * showErrorWithStatus with the exception message.
 */
package com.lorvofen.liaoba.presenter.mine.impl;

import com.lorvofen.liaoba.bean.AliPayInfo;
import com.lorvofen.liaoba.presenter.mine.interfaces.SetContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

public class SetPresenterImp extends SetContract.Presenter {
    @Override
    public void getAliPayInfo() {
        addSubscribe(
                mModel.getAliPay(mContext)
                        .subscribe(new RxSubscriber<AliPayInfo>() {
                            @Override
                            public void onSuccess(AliPayInfo info) {
                                // Unlike the same request in CashPresenterImp, a failure here is
                                // shown to the user rather than ignored.
                                mView.getAliPay(info);
                            }

                            @Override
                            protected void onError(ResponseThrowable e) {
                                mView.showErrorWithStatus(e.message);
                            }
                        })
        );
    }
}
