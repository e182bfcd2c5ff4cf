/*
 * Sends an SMS code to a given mobile number and then binds that number using the code. Each step
 * runs through a model Observable registered with addSubscribe. Errors from either step go to
 * showErrorWithStatus with the exception message.
 */
package com.lorvofen.liaoba.presenter.mine.impl;

import com.lorvofen.liaoba.bean.SmsCode;
import com.lorvofen.liaoba.presenter.mine.interfaces.MobileBindContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

public class MobileBindPresenterImp extends MobileBindContract.Presenter {
    @Override
    public void getCodeWithMobile(String mobile) {
        addSubscribe(
                mModel.getCodeWithMobile(mContext, mobile)
                        .subscribe(new RxSubscriber<SmsCode>() {

                            @Override
                            protected void onError(ResponseThrowable e) {
                                mView.showErrorWithStatus(e.message);
                            }

                            @Override
                            public void onSuccess(SmsCode url) {
                                // The SmsCode payload is not forwarded to the view.
                                mView.getCodeWithMobile();
                            }
                        })
        );

    }

    @Override
    public void bindMobile(final String mobile, String code) {

        addSubscribe(
                mModel.bindMobile(mContext, mobile, code)
                        .subscribe(new RxSubscriber<String>() {
                            @Override
                            public void onSuccess(String url) {
                                mView.bindMobile(mobile);
                            }

                            @Override
                            protected void onError(ResponseThrowable e) {
                                mView.showErrorWithStatus(e.message);
                            }
                        })
        );

    }
}
