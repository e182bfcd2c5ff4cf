/*
 * Requests an SMS code without taking a number, then checks a mobile number together with the
 * entered code through the model's testMobile. Both calls are model Observables registered with
 * addSubscribe. Failures from either reach the view as showErrorWithStatus with the error message.
 */
package com.lorvofen.liaoba.presenter.mine.impl;

import com.lorvofen.liaoba.bean.SmsCode;
import com.lorvofen.liaoba.presenter.mine.interfaces.MobileBindFirstContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

public class MobileBindFirstPresenterImp extends MobileBindFirstContract.Presenter {
    @Override
    public void getCode() {

        addSubscribe(
                mModel.getCode(mContext)
                        .subscribe(new RxSubscriber<SmsCode>() {
                            @Override
                            public void onSuccess(SmsCode url) {
                                // The request carries no mobile number and the SmsCode result is
                                // ignored, so the view just gets a no-argument getCode callback.
                                mView.getCode();
                            }

                            @Override
                            protected void onError(ResponseThrowable e) {
                                mView.showErrorWithStatus(e.message);
                            }
                        })
        );

    }

    @Override
    public void testMobile(String mobile, String code) {
        addSubscribe(
                mModel.testMobile(mContext, mobile, code)
                        .subscribe(new RxSubscriber<String>() {
                            @Override
                            public void onSuccess(String url) {
                                // The response string is dropped, and success alone triggers the
                                // view's testMobile callback.
                                mView.testMobile();
                            }

                            @Override
                            protected void onError(ResponseThrowable e) {
                                mView.showErrorWithStatus(e.message);
                            }
                        })
        );

    }
}
