/*
 * Binds a mobile number. The code request is delegated to ObservableUtils.getCodeWithMobile, which
 * takes the target number. bindMobile posts the mobile and code, built by getMobileBindParams, to
 * CommonApi.postResult.
 */
package com.lorvofen.liaoba.model.mine;

import android.content.Context;

import com.lorvofen.liaoba.api.CommonApi;
import com.lorvofen.liaoba.bean.SmsCode;
import com.lorvofen.liaoba.model.ObservableUtils;
import com.lorvofen.liaoba.model.UserParamsMapUtils;
import com.lorvofen.liaoba.presenter.mine.interfaces.MobileBindContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import rx.Observable;

public class MobileBindLogic implements MobileBindContract.Model {

    /**
     * MobileBindFirstLogic.getCode sends no number, whereas this passes the mobile into the code
     * request.
     */
    @Override
    public Observable<SmsCode> getCodeWithMobile(Context context, String mobile) {
        return ObservableUtils.getCodeWithMobile(context, mobile);
    }

    @Override
    public Observable<String> bindMobile(Context context, String mobile, String code) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getMobileBindParams(mobile, code))
                .compose(new DefaultTransformer<>());
    }
}
