/*
 * Checks a mobile number against an SMS code. getCode requests an SmsCode with the no-argument
 * code parameters. testMobile posts the mobile and code, built by
 * UserParamsMapUtils.getTestMobileParams, to CommonApi.postResult.
 */
package com.lorvofen.liaoba.model.mine;

import android.content.Context;

import com.lorvofen.liaoba.api.CommonApi;
import com.lorvofen.liaoba.bean.SmsCode;
import com.lorvofen.liaoba.model.CommonParamsMapUtils;
import com.lorvofen.liaoba.model.UserParamsMapUtils;
import com.lorvofen.liaoba.presenter.mine.interfaces.MobileBindFirstContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import rx.Observable;

public class MobileBindFirstLogic implements MobileBindFirstContract.Model {

    @Override
    public Observable<SmsCode> getCode(Context context) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(CommonApi.class)
                .getCode(CommonParamsMapUtils.getCodeParams())
                .compose(new DefaultTransformer<>());
    }

    /**
     * Yields only the String from postResult. The code arrives as a plain String argument, not as
     * the SmsCode returned by getCode.
     */
    @Override
    public Observable<String> testMobile(Context context, String mobile, String code) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getTestMobileParams(mobile, code))
                .compose(new DefaultTransformer<>());
    }
}
