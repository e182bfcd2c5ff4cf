/*
 * Gathers the data for the discovery page: its tags and countries, a gift wall for a given type,
 * and the full country list. The first two go to HomeApi and the country list to CommonApi, though
 * all three build their parameters with HomeParamsMapUtils. Every chain passes false to
 * setLoadDiskCache and composes with DefaultTransformer.
 */
package com.lorvofen.liaoba.model.home;

import android.content.Context;

import com.lorvofen.liaoba.api.CommonApi;
import com.lorvofen.liaoba.api.HomeApi;
import com.lorvofen.liaoba.bean.CountryBean;
import com.lorvofen.liaoba.bean.discovery.DisGiftWall;
import com.lorvofen.liaoba.bean.discovery.DisModelBean;
import com.lorvofen.liaoba.model.HomeParamsMapUtils;
import com.lorvofen.liaoba.presenter.home.interfaces.HomeDiscoveryContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

/**
 * Holds no fields; each method is independent and can be called in any order.
 */
public class HomeDiscoveryLogic implements HomeDiscoveryContract.Model {

    /**
     * 获取发现页的标签和国家
     */
    @Override
    public Observable<DisModelBean> getTagAndCountry(android.content.Context context) {
        // One call returns both tags and countries inside a single DisModelBean.
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getDisTagAndCountry(HomeParamsMapUtils.getDisTagAndCountry())
                .compose(new DefaultTransformer<>());
    }

    /**
     * 获取发现页的礼物墙
     */
    @Override
    public Observable<List<DisGiftWall>> getGiftWall(android.content.Context context, int type) {
        // The int type only selects the map from getDisGiftWallParams; the result is a list of
        // DisGiftWall entries.
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getDisGiftWall(HomeParamsMapUtils.getDisGiftWallParams(type))
                .compose(new DefaultTransformer<>());
    }

    /**
     * 查询全部国家列表
     *
     * @param context
     */
    @Override
    public Observable<List<CountryBean>> getAllCountryList(android.content.Context context) {
        // Unlike the other two methods, this builds a CommonApi client, yet still takes its
        // parameters from HomeParamsMapUtils.getMoreCountryParams.
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .getCountryList(HomeParamsMapUtils.getMoreCountryParams())
                .compose(new DefaultTransformer<>());
    }

}
