/*
 * Loads one page of users of the given type from the model and passes the page number and the list
 * to the view. A null list or any error leads to no view call.
 */
package com.lorvofen.liaoba.presenter.mine.impl;

import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.presenter.mine.interfaces.UserListContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

import java.util.List;

public class UserListPresenterImp extends UserListContract.Presenter {
    @Override
    public void getDataList(int page, String type) {
        addSubscribe(mModel.getDataList(mContext,page,type)
                .subscribe(new RxSubscriber<List<User>>() {
                    @Override
                    public void onSuccess(List<User> users) {
                        // page travels back with the list so the view can tell which request these
                        // users answer.
                        if (users!=null)
                        mView.getDataList(page,users);
                    }

                    @Override
                    protected void onError(ResponseThrowable ex) {

                    }
                }));
    }
}
