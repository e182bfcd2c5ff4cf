/*
 * Loads the country list. CommonParamsMapUtils.getCountryListParams builds the request,
 * CommonApi.getCountryList sends it with disk cache loading off, and DefaultTransformer is
 * composed onto the List<CountryBean> stream.
 */
package com.lorvofen.liaoba.model.mine;

import android.content.Context;

import com.lorvofen.liaoba.api.CommonApi;
import com.lorvofen.liaoba.bean.CountryBean;
import com.lorvofen.liaoba.model.CommonParamsMapUtils;
import com.lorvofen.liaoba.presenter.mine.interfaces.CountrySelectContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class CountrySelectLogic implements CountrySelectContract.Model {

    @Override
    public Observable<List<CountryBean>> getCountryList(Context context) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(CommonApi.class)
                .getCountryList(CommonParamsMapUtils.getCountryListParams())
                .compose(new DefaultTransformer<>());
    }
}
