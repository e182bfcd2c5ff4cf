/*
 * Builds ready-to-subscribe RxJava Observables for three server calls: fetching a user's profile,
 * fetching the Alipay payee info, and requesting an SMS code for a phone number. Each one takes
 * the HTTP helper for the given context, sets its disk-cache flag, creates a Retrofit service from
 * the API interface, passes it a parameter map built by the ParamsMapUtils classes, and wraps the
 * result with DefaultTransformer.
 */
package com.lorvofen.liaoba.model;

import android.content.Context;

import com.lorvofen.liaoba.api.CommonApi;
import com.lorvofen.liaoba.api.UserApi;
import com.lorvofen.liaoba.bean.AliPayInfo;
import com.lorvofen.liaoba.bean.SmsCode;
import com.lorvofen.liaoba.bean.User;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import rx.Observable;

//网络操作统一管理工具类
public class ObservableUtils {

    public static Observable<User> getUserCenterOnservable(Context context, String customerId) {
        // Only the profile request turns the disk cache on. The flag is set on the object returned
        // by getInstance before getRetrofitClient(), so each method sets it itself rather than
        // depending on the value left by an earlier call.
        return HttpUtils.getInstance(context).setLoadDiskCache(true)
                .getRetrofitClient()
                .builder(UserApi.class)
                .getUserInfo(UserParamsMapUtils.getUserDetailParams(customerId))
                .compose(new DefaultTransformer<User>());
    }

    public static Observable<AliPayInfo> getAliPayObservable(Context context) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(UserApi.class)
                .getAliPayInfo(UserParamsMapUtils.getAliPayParams())
                .compose(new DefaultTransformer<AliPayInfo>());
    }

    public static Observable<SmsCode> getCodeWithMobile(Context context, String mobile) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .getCode(CommonParamsMapUtils.getCodeParams(mobile))
                .compose(new DefaultTransformer<SmsCode>());
    }
}
