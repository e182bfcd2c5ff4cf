/*
 * Loads a Promote detail object and requests a withdrawal with no arguments, each through a model
 * Observable registered with addSubscribe.
 */
package com.lorvofen.liaoba.presenter.mine.impl;

import com.lorvofen.liaoba.bean.mine.Promote;
import com.lorvofen.liaoba.presenter.mine.interfaces.PromoteContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

public class PromotePresenterImp extends PromoteContract.Presenter {
    @Override
    public void getPromoteDetail() {
        addSubscribe(
                mModel.getPromoteDetail(mContext)
                        .subscribe(new RxSubscriber<Promote>() {
                            @Override
                            public void onSuccess(Promote promote) {
                                // A failed detail load is silent: onError is empty, so
                                // PromoteDetail is simply not called.
                                mView.PromoteDetail(promote);
                            }

                            @Override
                            protected void onError(ResponseThrowable e) {
                            }
                        })
        );
    }

    @Override
    public void withdrawal() {
        addSubscribe(
                mModel.withdrawal(mContext)
                        .subscribe(new RxSubscriber<String>() {
                            @Override
                            public void onSuccess(String s) {
                                mView.withdrawal();
                            }

                            @Override
                            protected void onError(ResponseThrowable e) {
                                mView.showErrorWithStatus(e.message);
                            }
                        })
        );
    }
}
