/*
 * Supports cash-out. getCashList loads CashProportion options from CommonApi.getTiXianList, and
 * putForward posts the chosen option id through CommonApi.postResult. The AliPay info and the
 * refreshed user record come from shared streams in ObservableUtils rather than from requests
 * built here. The two requests built here turn off disk cache loading and compose
 * DefaultTransformer.
 */
package com.lorvofen.liaoba.model.mine;

import android.content.Context;

import com.lorvofen.liaoba.api.CommonApi;
import com.lorvofen.liaoba.bean.AliPayInfo;
import com.lorvofen.liaoba.bean.CashProportion;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.model.CommonParamsMapUtils;
import com.lorvofen.liaoba.model.ObservableUtils;
import com.lorvofen.liaoba.presenter.mine.interfaces.CashContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class CashLogic implements CashContract.Model {

    @Override
    public Observable<List<CashProportion>> getCashList(Context context) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(CommonApi.class)
                .getTiXianList(CommonParamsMapUtils.getTiXianList())
                .compose(new DefaultTransformer<>());
    }

    /**
     * The id goes to getPutForwardParams as given, and the result is the String reply from
     * postResult.
     */
    @Override
    public Observable<String> putForward(Context context, String id) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(CommonApi.class)
                .postResult(CommonParamsMapUtils.getPutForwardParams(id))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<AliPayInfo> getAliPay(Context context) {
        return ObservableUtils.getAliPayObservable(context);
    }

    /**
     * The user-center lookup is keyed by Util.getId(), not by the userId argument.
     */
    @Override
    public Observable<User> refreshDaimons(Context context, String userId) {
        return ObservableUtils.getUserCenterOnservable(context, Util.getId());
    }
}
