/*
 * Fetches a User by id (getGold), fetches a Bate object, and performs a balance change for a user
 * id. Each call subscribes to a model Observable through addSubscribe and passes the payload
 * straight to the matching view callback. Only balanceChange reports failure to the view. getGold
 * and getBate have empty error handlers, so on failure the view keeps whatever it already showed.
 */
package com.lorvofen.liaoba.presenter.mine.impl;

import com.lorvofen.liaoba.bean.Bate;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.presenter.mine.interfaces.BalanceChangeContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

public class BalanceChangePresenterImp extends BalanceChangeContract.Presenter {
    //获取钻石
    @Override
    public void getGold(String user_id) {

        addSubscribe(
                mModel.getGold(mContext, user_id)
                        .subscribe(new RxSubscriber<User>() {
                            @Override
                            public void onSuccess(User s) {
                                // The whole User from the model goes to the view, and any field
                                // the view needs must be read there.
                                mView.getGold(s);
                            }

                            @Override
                            protected void onError(ResponseThrowable e) {
                            }
                        })
        );

    }

    @Override
    public void balanceChange(String user_id) {
        addSubscribe(
                mModel.balanceChange(mContext, user_id)
                        .subscribe(new RxSubscriber<String>() {
                            @Override
                            public void onSuccess(String result) {
                                // The server's result string is forwarded unchanged, and failures
                                // carry the exception message to showErrorWithStatus.
                                mView.balanceChange(result);
                            }

                            @Override
                            protected void onError(ResponseThrowable e) {
                                mView.showErrorWithStatus(e.message);
                            }
                        })
        );
    }

    @Override
    public void getBate() {
        addSubscribe(
                mModel.getBate(mContext)
                        .subscribe(new RxSubscriber<Bate>() {
                            @Override
                            public void onSuccess(Bate bate) {
                                mView.getBate(bate);
                            }

                            @Override
                            protected void onError(ResponseThrowable e) {

                            }
                        })
        );

    }
}
