/*
 * Loads one page of users for a given type and hands it to the view with the page number; failures
 * do not reach the view.
 */
package com.lorvofen.liaoba.presenter.home.impl;

import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.presenter.home.interfaces.TypeOfChatRoomUserListContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

import java.util.List;

public class TypeOfChatRoomUserListPresenterImp extends TypeOfChatRoomUserListContract.Presenter {

    @Override
    public void getUserList(int type, int page) {
        addSubscribe((mModel).getUserList(mContext,type,page)
                .subscribe(new RxSubscriber<List<User>>() {
                    @Override
                    protected void onError(ResponseThrowable error) {

                    }

                    @Override
                    public void onSuccess(List<User> users) {
                        // Only the page is passed back, not the type, and the list is forwarded
                        // without a null check.
                        mView.getUserList(page,users);
                    }
                }));
    }
}
