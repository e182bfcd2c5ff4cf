/*
 * Requests a verification code and then binds an account with the entered account, name and code.
 * Each step subscribes to a model Observable registered through addSubscribe and reports back to
 * the view. The two calls are independent here, and the code is passed to bind unchanged.
 */
package com.lorvofen.liaoba.presenter.mine.impl;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.presenter.mine.interfaces.AliPayBindContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

public class AliPayBindPresenterImp extends AliPayBindContract.Presenter {
    @Override
    public void getCode() {

        addSubscribe(
                mModel.getCode(mContext)
                        .subscribe(new RxSubscriber<String>() {
                            @Override
                            public void onSuccess(String url) {
                                // The response string is ignored, so the view only learns that the
                                // code request succeeded.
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
    public void bind(String account, String name, String code) {
        addSubscribe(
                mModel.bind(mContext, account, name, code)
                        .subscribe(new RxSubscriber<String>() {
                            @Override
                            public void onSuccess(String url) {
                                mView.bind();
                            }

                            @Override
                            protected void onError(ResponseThrowable e) {
                                // A bind failure is shown as a toast with the error message, not
                                // through the showErrorWithStatus path that getCode uses.
                                LogUtil.toast(mContext, e.message);
                            }
                        })
        );

    }
}
