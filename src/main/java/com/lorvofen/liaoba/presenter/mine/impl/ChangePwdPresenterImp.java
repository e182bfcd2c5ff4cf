/*
 * Requests an SMS verification code and then changes the password using the code and the new
 * password. Both steps run through model Observables registered with addSubscribe. A failure in
 * either is shown through showErrorWithStatus with the exception message, and success only
 * triggers a no-argument view callback.
 */
package com.lorvofen.liaoba.presenter.mine.impl;

import com.lorvofen.liaoba.bean.SmsCode;
import com.lorvofen.liaoba.presenter.mine.interfaces.ChangePwdContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

public class ChangePwdPresenterImp extends ChangePwdContract.Presenter {


    @Override
    public void getCode() {

        addSubscribe(
                mModel.getCode(mContext)
                        .subscribe(new RxSubscriber<SmsCode>() {
                            @Override
                            public void onSuccess(SmsCode smsCode) {
                                // The SmsCode payload is dropped, so the view only learns that
                                // sending succeeded.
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
    public void changePwd(String code, String pwd) {
        // The argument order matters here: the code comes first and the new password second, which
        // is the same order passed to the model's changePwd.
        addSubscribe(
                mModel.changePwd(mContext, code, pwd)
                        .subscribe(new RxSubscriber<String>() {
                            @Override
                            public void onSuccess(String url) {
                                mView.changePwd();
                            }

                            @Override
                            protected void onError(ResponseThrowable e) {
                                mView.showErrorWithStatus(e.message);
                            }
                        })
        );

    }
}
