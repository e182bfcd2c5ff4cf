/*
 * Model for paged user lists, fetching one page of users per call.
 */
package com.lorvofen.liaoba.model.mine;

import android.content.Context;

import com.lorvofen.liaoba.api.UserApi;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.model.UserParamsMapUtils;
import com.lorvofen.liaoba.presenter.mine.interfaces.UserListContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class UserListLogic implements UserListContract.Model {

    /**
     * page and pagesInfo go to getCommonUserListParams unchecked, so the caller decides both, and
     * this read passes setLoadDiskCache(true).
     */
    @Override
    public Observable<List<User>> getDataList(Context context, int page, String pagesInfo) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(true)
                .getRetrofitClient()
                .builder(UserApi.class)
                .getUserList(UserParamsMapUtils.getCommonUserListParams(page, pagesInfo))
                .compose(new DefaultTransformer<>());
    }
}
