/*
 * Fetches the Record list for a given type and date. UserParamsMapUtils.getRecordList builds the
 * map, UserApi.getRecordList sends it with disk cache loading off, and DefaultTransformer is
 * composed onto the List<Record> stream.
 */
package com.lorvofen.liaoba.model.mine;

import android.content.Context;

import com.lorvofen.liaoba.api.UserApi;
import com.lorvofen.liaoba.bean.Record;
import com.lorvofen.liaoba.model.UserParamsMapUtils;
import com.lorvofen.liaoba.presenter.mine.interfaces.BillDetailsContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class BillDetailLogic implements BillDetailsContract.Model {

    @Override
    public Observable<List<Record>> getBillDetailList(Context context, int type, String date) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(UserApi.class)
                .getRecordList(UserParamsMapUtils.getRecordList(type, date))
                .compose(new DefaultTransformer<>());
    }
}
