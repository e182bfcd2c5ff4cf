/*
 * Fetches the home recommendation payload for a type as one HomeRecommend object. Unlike most list
 * requests in this package, it passes true to setLoadDiskCache before building the HomeApi client.
 */
package com.lorvofen.liaoba.model.home;

import android.content.Context;

import com.lorvofen.liaoba.api.HomeApi;
import com.lorvofen.liaoba.model.HomeParamsMapUtils;
import com.lorvofen.liaoba.model.home.bean.HomeRecommend;
import com.lorvofen.liaoba.presenter.home.interfaces.HomeRecommendContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import rx.Observable;

/**
 * Stateless wrapper around a single request.
 */
public class HomeRecommendLoginc implements HomeRecommendContract.Model {

    @Override
    public Observable<HomeRecommend> getHomeRecommend(android.content.Context context, int type) {
        // The type goes only into getHomeRecommendParams; the result is composed with an
        // explicitly typed DefaultTransformer.
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(true)
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getHomeRecommend(HomeParamsMapUtils.getHomeRecommendParams(type))
                .compose(new DefaultTransformer<HomeRecommend>());
    }
}
