/*
 * Handles third-party sign-in through WeChat, QQ, Facebook and Google. Each method subscribes to
 * the matching Model observable and registers the subscription with addSubscribe. The logged-in
 * User is forwarded to the View, and failures are shown through the View's status message. The
 * Facebook and Google paths also record flags in SharedPre before the View is notified.
 */
package com.lorvofen.liaoba.presenter.login.impl;

import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.common.utils.SharedPre;
import com.lorvofen.liaoba.presenter.login.interfaces.ChoseLoginContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

public class ChoseLoginPresenterImp extends ChoseLoginContract.Presenter {
    @Override
    public void wxLogin(String openId, String accessToken, String gender) {
        // All four methods share one shape. On success the View gets the User, and on failure it
        // gets the ResponseThrowable message. Only the persisted flags differ between them.
        addSubscribe(mModel.wxLogin(mContext, openId, accessToken, gender)
                .subscribe(new RxSubscriber<User>() {
                    @Override
                    public void onSuccess(User user) {
                        // WeChat sign-in stores no SharedPre flag.
                        mView.getUserLoginInfo(user);
                    }

                    @Override
                    protected void onError(ResponseThrowable throwable) {
                        mView.showErrorWithStatus(throwable.message);
                    }
                }));
    }

    @Override
    public void qqLogin(String openId, String accessToken) {
        addSubscribe(mModel.qqLogin(mContext, openId, accessToken)
                .subscribe(new RxSubscriber<User>() {
                    @Override
                    public void onSuccess(User user) {
                        // QQ sign-in stores no SharedPre flag either.
                        mView.getUserLoginInfo(user);
                    }

                    @Override
                    protected void onError(ResponseThrowable throwable) {
                        mView.showErrorWithStatus(throwable.message);
                    }
                }));
    }

    @Override
    public void facebookLogin(String userId, String token) {
        addSubscribe(mModel.facebookLogin(mContext, userId, token)
                .subscribe(new RxSubscriber<User>() {
                    @Override
                    public void onSuccess(User user) {
                        // The flag is written before getUserLoginInfo, so anything the View
                        // triggers on login already sees it. This class only sets these flags to
                        // true and never clears them.
                        SharedPre.putBoolean("is_abroad_login", true);
                        mView.getUserLoginInfo(user);
                    }

                    @Override
                    protected void onError(ResponseThrowable throwable) {
                        mView.showErrorWithStatus(throwable.message);
                    }
                }));
    }

    @Override
    public void GoogleLogin(String userId, String token) {
        addSubscribe(mModel.GoogleLogin(mContext, userId, token)
                .subscribe(new RxSubscriber<User>() {
                    @Override
                    public void onSuccess(User user) {
                        SharedPre.putBoolean("is_abroad_login", true);
                        // Google sign-in sets both flags, "is_abroad_login" shared with Facebook
                        // and its own "is_google_login". Facebook sets only the first.
                        SharedPre.putBoolean("is_google_login", true);
                        mView.getUserLoginInfo(user);
                    }

                    @Override
                    protected void onError(ResponseThrowable throwable) {
                        mView.showErrorWithStatus(throwable.message);
                    }
                }));
    }
}
