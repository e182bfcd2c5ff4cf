/*
 * Serves balance changes with three requests. getGold gets the user record from the shared
 * ObservableUtils.getUserCenterOnservable stream. balanceChange posts the id through
 * UserApi.postResult, and getBate loads a Bate from CommonApi.getBate. Only the last two build
 * their own client here, both with disk cache loading off.
 */
package com.lorvofen.liaoba.model.mine;

import android.content.Context;

import com.lorvofen.liaoba.api.CommonApi;
import com.lorvofen.liaoba.api.UserApi;
import com.lorvofen.liaoba.bean.Bate;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.model.CommonParamsMapUtils;
import com.lorvofen.liaoba.model.ObservableUtils;
import com.lorvofen.liaoba.model.UserParamsMapUtils;
import com.lorvofen.liaoba.presenter.mine.interfaces.BalanceChangeContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import rx.Observable;

public class BalanceChangeLogic implements BalanceChangeContract.Model {
    @Override
    public Observable<User> getGold(Context context, String userId) {
        return ObservableUtils.getUserCenterOnservable(context, userId);
    }

    /**
     * The id goes straight into getBalanceChange, and nothing here checks it for null or empty.
     */
    @Override
    public Observable<String> balanceChange(Context context, String id) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(UserApi.class)
                .postResult(UserParamsMapUtils.getBalanceChange(id))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<Bate> getBate(Context context) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(CommonApi.class)
                .getBate(CommonParamsMapUtils.getBateParams())
                .compose(new DefaultTransformer<>());
    }
}
