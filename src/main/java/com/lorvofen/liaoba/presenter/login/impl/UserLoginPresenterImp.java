/*
 * Handles phone-number login, SMS code requests, registration and password reset. Each method
 * subscribes to a Model observable and registers the subscription with addSubscribe. Login and
 * registration report back to the View. The code request and password reset only show toasts
 * through LogUtil.
 */
package com.lorvofen.liaoba.presenter.login.impl;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.SmsCode;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.presenter.login.interfaces.UserLoginContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

public class UserLoginPresenterImp extends UserLoginContract.Presenter {

    @Override
    public void userMobileLogin(String mobile, String pwd) {
        addSubscribe(mModel.userMobileLogin(mContext, mobile, pwd)
                .subscribe(new RxSubscriber<User>() {

                    @Override
                    protected void onError(ResponseThrowable throwable) {
                        // The server message from the ResponseThrowable is shown as the View's
                        // error status.
                        mView.showErrorWithStatus(throwable.message);
                    }

                    @Override
                    public void onSuccess(User user) {
                        mView.getUserLoginInfo(user);
                    }
                }));
    }

    @Override
    public void getCode(String mobile) {
        addSubscribe(mModel.getCode(mContext, mobile)
                .subscribe(new RxSubscriber<SmsCode>() {
                    @Override
                    public void onSuccess(SmsCode s) {
                        // The SmsCode result is not used; success and failure each show a fixed
                        // string resource.
                        LogUtil.toast(mContext, R.string.code_had_send);
                    }

                    @Override
                    protected void onError(ResponseThrowable throwable) {
                        // The throwable's own message is dropped, so every failure looks the same
                        // to the user.
                        LogUtil.toast(mContext, R.string.code_send_error);
                    }
                }));
    }

    @Override
    public void toRegister(String mobile, String pwd, String code) {
        addSubscribe(mModel.toRegiste(mContext, mobile, pwd, code)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The View gets back the mobile and password the caller passed in, not
                        // data from the response, whose String result is ignored.
                        mView.registerSuccess(mobile, pwd);
                    }

                    @Override
                    protected void onError(ResponseThrowable throwable) {
                        mView.showErrorWithStatus(throwable.message);
                    }
                }));
    }

    @Override
    public void toResetPwd(String mobile, String code, String newpass) {
        addSubscribe(mModel.toResetPwd(mContext, mobile, code, newpass)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Success only shows a toast asking the user to log in; no View callback
                        // runs.
                        LogUtil.toast(mContext, R.string.change_passwd_success_and_login);
                    }

                    @Override
                    protected void onError(ResponseThrowable throwable) {
                        // Unlike the other methods' errors, this one toasts the server message
                        // instead of calling showErrorWithStatus.
                        LogUtil.toast(mContext, throwable.message);
                    }
                }));
    }
}
