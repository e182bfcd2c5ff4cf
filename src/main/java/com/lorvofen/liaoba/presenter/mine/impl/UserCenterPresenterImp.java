/*
 * Fetches one user's details through the model's getUserDetail and passes the User to the view, or
 * the exception message to showErrorWithStatus on failure. The body is the same as
 * UserDetailPresenterImp.getUserDetail, but the class extends UserCenterPresenter.
 */
package com.lorvofen.liaoba.presenter.mine.impl;

import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.presenter.mine.interfaces.UserDetailContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

public class UserCenterPresenterImp extends UserDetailContract.UserCenterPresenter{
    @Override
    public void getUserCenter(String userId) {
        addSubscribe(mModel.getUserDetail(mContext,userId)
                .subscribe(new RxSubscriber<User>() {
                    @Override
                    public void onSuccess(User user) {
                        mView.getUserDetail(user);
                    }

                    @Override
                    protected void onError(ResponseThrowable ex) {
                        mView.showErrorWithStatus(ex.message);
                    }
                }));
    }
}
