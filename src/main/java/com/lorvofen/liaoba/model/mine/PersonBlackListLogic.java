/*
 * Reads and edits the personal block list. getBlackList fetches a List<BlackMember> for a page
 * number, and removeBlackList posts one member id through CommonApi.postResult. Both compose
 * DefaultTransformer.
 */
package com.lorvofen.liaoba.model.mine;

import android.content.Context;

import com.lorvofen.liaoba.api.CommonApi;
import com.lorvofen.liaoba.bean.BlackMember;
import com.lorvofen.liaoba.model.CommonParamsMapUtils;
import com.lorvofen.liaoba.presenter.mine.interfaces.PersonBlackListContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class PersonBlackListLogic implements PersonBlackListContract.Model {

    @Override
    public Observable<List<BlackMember>> getBlackList(Context context, int page) {
        // The list request passes setLoadDiskCache(true) while removeBlackList passes false. The
        // page int goes into getPersonBlackList with no bounds check here.
        return HttpUtils.getInstance(context).setLoadDiskCache(true).getRetrofitClient().builder(CommonApi.class)
                .getBlackList(CommonParamsMapUtils.getPersonBlackList(page))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<String> removeBlackList(Context context, String id) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(CommonApi.class)
                .postResult(CommonParamsMapUtils.getRemoveBlackListParams(id))
                .compose(new DefaultTransformer<>());
    }
}
