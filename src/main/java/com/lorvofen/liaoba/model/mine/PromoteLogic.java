/*
 * Handles promotion data. getPromoteDetail loads a Promote bean from UserApi with disk cache
 * loading off. withdrawal posts the parameters from getPromoteWithdrawalParams, which takes no
 * arguments, to CommonApi.postResult. Both results pass through DefaultTransformer.
 */
package com.lorvofen.liaoba.model.mine;

import android.content.Context;

import com.lorvofen.liaoba.api.CommonApi;
import com.lorvofen.liaoba.api.UserApi;
import com.lorvofen.liaoba.bean.mine.Promote;
import com.lorvofen.liaoba.model.UserParamsMapUtils;
import com.lorvofen.liaoba.presenter.mine.interfaces.PromoteContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import rx.Observable;

public class PromoteLogic implements PromoteContract.Model {
    @Override
    public Observable<String> withdrawal(Context context) {
        // Unlike getPromoteDetail, this chain skips setLoadDiskCache and goes straight to
        // getRetrofitClient.
        return HttpUtils.getInstance(context).getRetrofitClient().builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getPromoteWithdrawalParams())
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<Promote> getPromoteDetail(Context context) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(UserApi.class)
                .getPromoteDetail(UserParamsMapUtils.getPromoteParams())
                .compose(new DefaultTransformer<>());
    }
}
