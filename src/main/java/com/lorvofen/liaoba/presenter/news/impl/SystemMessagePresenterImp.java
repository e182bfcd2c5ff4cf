/*
 * Implements the system-message presenter by subscribing to the model's Observables and forwarding
 * each successful result to the view. mModel, mView and mContext come from BasePresenter, and each
 * subscription goes through addSubscribe.
 */
package com.lorvofen.liaoba.presenter.news.impl;

import com.lorvofen.liaoba.bean.news.MessageNoRead;
import com.lorvofen.liaoba.bean.news.SystemMessage;
import com.lorvofen.liaoba.presenter.news.interfaces.SystemMessageContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

import java.util.List;

public class SystemMessagePresenterImp extends SystemMessageContract.Presenter {
    @Override
    public void getMessageList(int page) {
        // The subscriber captures page, so the view gets the same page number the request used,
        // even when several pages load at once.
        addSubscribe(mModel.getMessageList(mContext, page).subscribe(new RxSubscriber<List<SystemMessage>>() {
            @Override
            protected void onError(ResponseThrowable e) {

            }

            @Override
            public void onSuccess(List<SystemMessage> data) {
                mView.getSystemMessageList(page, data);
            }
        }));
    }

    @Override
    public void getNoReadMessage() {
        addSubscribe(mModel.getNoReadMessage(mContext).subscribe(new RxSubscriber<MessageNoRead>() {
            @Override
            protected void onError(ResponseThrowable e) {

            }

            @Override
            public void onSuccess(MessageNoRead data) {
                mView.getNoReadMessage(data);
            }
        }));
    }
}
