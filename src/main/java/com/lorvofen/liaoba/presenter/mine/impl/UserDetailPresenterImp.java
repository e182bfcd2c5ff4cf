/*
 * Backs a user detail screen: it loads a user, edits a profile field or the avatar, and fetches
 * Bate data and unread counts. Each call subscribes to an mModel Observable and hands the
 * subscription to addSubscribe. Loads and edits report failures through showErrorWithStatus with
 * the exception message, while getBate and getNewCount leave the view untouched on failure. Both
 * edit calls end in editSuccess, keyed by the tag the caller supplied.
 */
package com.lorvofen.liaoba.presenter.mine.impl;

import com.lorvofen.liaoba.bean.Bate;
import com.lorvofen.liaoba.bean.MineUnReadCount;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.presenter.mine.interfaces.UserDetailContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

public class UserDetailPresenterImp extends UserDetailContract.Presenter{
    @Override
    public void getUserDetail(String userId) {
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

    @Override
    public void editInfo(String tag, String value) {
        addSubscribe(mModel.editInfo(mContext,tag,value)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The server's reply is ignored. The tag and value the caller sent are
                        // echoed back, so the view applies exactly the edit it requested.
                        mView.editSuccess(tag,value);
                    }

                    @Override
                    protected void onError(ResponseThrowable ex) {
                        mView.showErrorWithStatus(ex.message);
                    }
                }));
    }

    @Override
    public void editAvatar(String tag, String path) {
        // The model receives the local path, and the String it emits takes the place of that path
        // in the callback.
        addSubscribe(mModel.editAvatar(mContext,tag,path)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    public void onSuccess(String url) {
                        // Unlike editInfo, the view gets the URL the model returned, not the path
                        // it was given.
                        mView.editSuccess(tag,url);
                    }

                    @Override
                    protected void onError(ResponseThrowable ex) {
                        mView.showErrorWithStatus(ex.message);
                    }
                }));
    }

    @Override
    public void getBate() {
        addSubscribe(mModel.getBate(mContext)
                .subscribe(new RxSubscriber<Bate>() {
                    @Override
                    public void onSuccess(Bate bate) {
                        mView.getBate(bate);
                    }

                    @Override
                    protected void onError(ResponseThrowable ex) {
                        //ignore
                    }
                }));
    }

    @Override
    public void getNewCount() {
        addSubscribe(mModel.getNewCount(mContext)
                .subscribe(new RxSubscriber<MineUnReadCount>() {
                    @Override
                    public void onSuccess(MineUnReadCount unReadCount) {
                        mView.getNewCount(unReadCount);
                    }

                    @Override
                    protected void onError(ResponseThrowable ex) {
                        //ignore
                    }
                }));
    }
}
