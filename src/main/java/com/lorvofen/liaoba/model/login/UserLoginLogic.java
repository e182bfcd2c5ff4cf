/*
 * Implements UserLoginContract.Model with four phone-based requests. Password login goes through
 * UserApi.userLogin, SMS code fetching goes through CommonApi.getCode, and registration and
 * password reset both post through CommonApi.postResult and return its String reply. Each method
 * builds its map in UserParamsMapUtils or CommonParamsMapUtils, turns off disk cache loading and
 * composes DefaultTransformer. toRegiste and toResetPwd take the code as a plain String next to
 * phone and pwd, so the value from getCode never reaches them inside this class.
 */
package com.lorvofen.liaoba.model.login;

import android.content.Context;

import com.lorvofen.liaoba.api.CommonApi;
import com.lorvofen.liaoba.api.UserApi;
import com.lorvofen.liaoba.bean.SmsCode;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.model.CommonParamsMapUtils;
import com.lorvofen.liaoba.model.UserParamsMapUtils;
import com.lorvofen.liaoba.presenter.login.interfaces.UserLoginContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import rx.Observable;

public class UserLoginLogic implements UserLoginContract.Model {

    @Override
    public Observable<User> userMobileLogin(Context context, String phone, String pwd) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(UserApi.class)
                .userLogin(UserParamsMapUtils.getUserLoginMobileParams(phone, pwd))
                .compose(new DefaultTransformer<>());
    }

    /**
     * Here getCodeParams takes the mobile number, while the code requests in ChangePwdLogic and
     * MobileBindFirstLogic call the no-argument form.
     */
    @Override
    public Observable<SmsCode> getCode(Context context, String mobile) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(CommonApi.class)
                .getCode(CommonParamsMapUtils.getCodeParams(mobile))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<String> toRegiste(Context context, String phone, String pwd, String code) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getRegisterParams(phone, pwd, code))
                .compose(new DefaultTransformer<>());
    }

    /**
     * Uses the same endpoint and argument shape as toRegiste. Only the map built by
     * getForgetPwdParams tells the two requests apart.
     */
    @Override
    public Observable<String> toResetPwd(Context context, String phone, String pwd, String code) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getForgetPwdParams(phone, pwd, code))
                .compose(new DefaultTransformer<>());
    }
}
