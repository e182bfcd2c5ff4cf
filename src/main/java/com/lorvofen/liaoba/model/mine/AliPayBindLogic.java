/*
 * Binds an AliPay account in two requests. getCode posts the no-argument code parameters, and bind
 * posts the name, account and code built by UserParamsMapUtils.getBindAliPayParams. Both go
 * through CommonApi.postResult, so each yields a String reply rather than a typed bean.
 */
package com.lorvofen.liaoba.model.mine;

import android.content.Context;

import com.lorvofen.liaoba.api.CommonApi;
import com.lorvofen.liaoba.model.CommonParamsMapUtils;
import com.lorvofen.liaoba.model.UserParamsMapUtils;
import com.lorvofen.liaoba.presenter.mine.interfaces.AliPayBindContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import rx.Observable;

public class AliPayBindLogic implements AliPayBindContract.Model {

    /**
     * ChangePwdLogic.getCode sends the same parameters to CommonApi.getCode and gets an SmsCode
     * back, whereas this sends them through postResult and gets a String.
     */
    @Override
    public Observable<String> getCode(Context context) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(CommonApi.class)
                .postResult(CommonParamsMapUtils.getCodeParams())
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<String> bind(Context context, String name, String account, String code) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getBindAliPayParams(name,account,code))
                .compose(new DefaultTransformer<>());
    }
}
