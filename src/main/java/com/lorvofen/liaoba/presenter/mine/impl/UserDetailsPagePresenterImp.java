/*
 * Drives another user's profile page: loading the user and their gift wall, following or
 * unfollowing, blacklisting, and banning by user ID or by device. Each action subscribes to an
 * mModel Observable, registers it with addSubscribe, and reports back through mView or a toast.
 * Only follow shows an error message. Every other failure produces no callback, so the page keeps
 * its previous state.
 */
package com.lorvofen.liaoba.presenter.mine.impl;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.GiftWall;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.presenter.mine.interfaces.UserDetailsPageContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

import java.util.List;

public class UserDetailsPagePresenterImp extends UserDetailsPageContract.Presenter{

    @Override
    public void getUserData(String userId) {
        addSubscribe(mModel.getUserData(mContext,userId)
                .subscribe(new RxSubscriber<User>() {
                    @Override
                    public void onSuccess(User user) {
                        // The User goes to getUserData without a null check, unlike the gift list
                        // below.
                        mView.getUserData(user);
                    }

                    @Override
                    protected void onError(ResponseThrowable ex) {

                    }
                }));
    }

    @Override
    public void getGiftWall(String userId) {
        addSubscribe(mModel.getGiftWall(mContext,userId)
                .subscribe(new RxSubscriber<List<GiftWall>>() {
                    @Override
                    public void onSuccess(List<GiftWall> gifts) {
                        // A null gift list is skipped; an empty one still reaches the view.
                        if (gifts!=null)
                        mView.getGiftList(gifts);
                    }

                    @Override
                    protected void onError(ResponseThrowable ex) {

                    }
                }));
    }

    @Override
    public void follow(String userId, boolean follow) {
        addSubscribe(mModel.follow(mContext,userId,follow)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The requested follow flag is echoed back instead of anything from the
                        // reply, so true reports a completed follow and false a completed
                        // unfollow.
                        mView.followResult(follow);
                    }

                    @Override
                    protected void onError(ResponseThrowable ex) {
                        mView.showErrorWithStatus(ex.message);
                    }
                }));
    }

    @Override
    public void addToBlack(String userId) {
        addSubscribe(mModel.addToBlack(mContext,userId)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The view gets action code 2 with the server's reply text, and then the
                        // fixed R.string.add_black_list_success text is shown through
                        // LogUtil.toast.
                        mView.actionSuccess(2,s);
                        LogUtil.toast(mContext, R.string.add_black_list_success);
                    }

                    @Override
                    protected void onError(ResponseThrowable ex) {

                    }
                }));
    }

    @Override
    public void bannedId(String userId) {
        // Both ban calls only show the shared R.string.action_success_tips toast on success and
        // call no view method.
        addSubscribe(mModel.bannedId(mContext,userId)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtil.toast(mContext, R.string.action_success_tips);
                    }

                    @Override
                    protected void onError(ResponseThrowable ex) {

                    }
                }));
    }

    @Override
    public void bannedDevice(String userId) {
        // Same shape as bannedId but goes through the model's bannedDevice, with the user ID as
        // the only input.
        addSubscribe(mModel.bannedDevice(mContext,userId)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtil.toast(mContext, R.string.action_success_tips);
                    }

                    @Override
                    protected void onError(ResponseThrowable ex) {

                    }
                }));
    }
}
