/*
 * Loads one page of a ranking list for a given type and returns it as a list of Rankings. The
 * request goes to HomeApi with true passed to setLoadDiskCache.
 */
package com.lorvofen.liaoba.model.home;

import android.content.Context;

import com.lorvofen.liaoba.api.HomeApi;
import com.lorvofen.liaoba.bean.Rankings;
import com.lorvofen.liaoba.model.HomeParamsMapUtils;
import com.lorvofen.liaoba.presenter.home.interfaces.RankingListContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

/**
 * No state is kept between pages; the caller tracks which page to ask for next.
 */
public class RankingListLogic implements RankingListContract.Model {
    @Override
    public Observable<List<Rankings>> getRankingList(android.content.Context context, int type, int page) {
        // Both type and page go to getRankingListParams in that order; no range check is made on
        // page here.
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(true)
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getRankingList(HomeParamsMapUtils.getRankingListParams(type, page))
                .compose(new DefaultTransformer<List<Rankings>>());
    }
}
