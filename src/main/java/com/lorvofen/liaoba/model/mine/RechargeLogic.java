/*
 * Implements RechargeContract.Model with several payment paths. getCredit1 reuses the user-center
 * stream from ObservableUtils. getRechargeList and getGooglePayList both call
 * CommonApi.getRechargeList and differ only in their parameter map. Results from
 * getGooglePayResult and getPayPalResult are posted through postResult, with a product id and
 * purchase token or with a status string. alipayRecharge returns a String, while wechatRecharge
 * returns a WeChatParam through its own endpoint. Every request built here turns off disk cache
 * loading and composes DefaultTransformer.
 */
package com.lorvofen.liaoba.model.mine;

import android.content.Context;

import com.lorvofen.liaoba.api.CommonApi;
import com.lorvofen.liaoba.bean.Recharge;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.model.CommonParamsMapUtils;
import com.lorvofen.liaoba.model.ObservableUtils;
import com.lorvofen.liaoba.pay.WeChatParam;
import com.lorvofen.liaoba.presenter.mine.interfaces.RechargeContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class RechargeLogic implements RechargeContract.Model {
    @Override
    public Observable<User> getCredit1(Context context, String userId) {
        return ObservableUtils.getUserCenterOnservable(context, userId);
    }

    @Override
    public Observable<List<Recharge>> getRechargeList(Context context) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(CommonApi.class)
                .getRechargeList(CommonParamsMapUtils.getRechargeList())
                .compose(new DefaultTransformer<>());
    }

    /**
     * Uses the same endpoint and element type as getRechargeList; only the map from
     * getGooglePayRechargeList differs.
     */
    @Override
    public Observable<List<Recharge>> getGooglePayList(Context context) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(CommonApi.class)
                .getRechargeList(CommonParamsMapUtils.getGooglePayRechargeList())
                .compose(new DefaultTransformer<>());
    }

    /**
     * productId and purchaseToken go to getGooglePayParams unchanged, and the reply is the
     * postResult String.
     */
    @Override
    public Observable<String> getGooglePayResult(Context context, String productId, String purchaseToken) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(CommonApi.class)
                .postResult(CommonParamsMapUtils.getGooglePayParams(productId, purchaseToken))
                .compose(new DefaultTransformer<>());
    }

    /**
     * status is the only value this method sends, with no id or amount alongside it.
     */
    @Override
    public Observable<String> getPayPalResult(Context context, String status) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(CommonApi.class)
                .postResult(CommonParamsMapUtils.getPayPalParams(status))
                .compose(new DefaultTransformer<>());
    }

    /**
     * 支付宝
     *
     * @param context
     * @param id
     * @return
     */
    @Override
    public Observable<String> alipayRecharge(Context context, String id) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(CommonApi.class)
                .postResult(CommonParamsMapUtils.getAlipayRechargeParams(id))
                .compose(new DefaultTransformer<>());
    }

    /**
     * 微信
     *
     * @param context
     * @param id
     * @return
     */
    @Override
    public Observable<WeChatParam> wechatRecharge(Context context, String id) {
        // Unlike alipayRecharge, this calls CommonApi.wechatRecharge, which yields a typed
        // WeChatParam instead of a String.
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(CommonApi.class)
                .wechatRecharge(CommonParamsMapUtils.getWeChatRechargeParams(id))
                .compose(new DefaultTransformer<>());
    }
}
