/*
 * Implements ChoseLoginContract.Model for third-party sign-in. Each method turns a provider's
 * openId and token into a parameter map with UserParamsMapUtils, sends it to UserApi.getUserInfo,
 * and returns the resulting User stream after composing DefaultTransformer. All four build the
 * client with setLoadDiskCache(false) and differ only in which parameter builder they call, so the
 * presenter picks the provider by picking the method.
 */
package com.lorvofen.liaoba.model.login;

import android.content.Context;

import com.lorvofen.liaoba.api.UserApi;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.model.UserParamsMapUtils;
import com.lorvofen.liaoba.presenter.login.interfaces.ChoseLoginContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import rx.Observable;

public class ChoseLoginLogic implements ChoseLoginContract.Model {

    /**
     * wxLogin is the only method here that also forwards expires_in to its parameter builder.
     */
    @Override
    public Observable<User> wxLogin(Context context, String openId, String
            access_token, String expires_in) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(UserApi.class)
                .getUserInfo(UserParamsMapUtils.getWxLoginParams(openId, access_token, expires_in))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<User> qqLogin(Context context, String openId, String
            access_token) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(UserApi.class)
                .getUserInfo(UserParamsMapUtils.getQQLoginParams(openId, access_token))
                .compose(new DefaultTransformer<>());
    }

    /**
     * facebookLogin and GoogleLogin take the same openId and token arguments, and only their
     * parameter builder differs.
     */
    @Override
    public Observable<User> facebookLogin(Context context, String openId, String
            token) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(UserApi.class)
                .getUserInfo(UserParamsMapUtils.getFacebookLoginParams(openId, token))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<User> GoogleLogin(Context context, String openId, String
            token) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(UserApi.class)
                .getUserInfo(UserParamsMapUtils.getGoogleLoginParams(openId, token))
                .compose(new DefaultTransformer<>());
    }
}
