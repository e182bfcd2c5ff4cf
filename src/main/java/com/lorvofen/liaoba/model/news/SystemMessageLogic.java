/*
 * Model for system messages. It loads one page of the message list and fetches the unread message
 * record. Each is a single NewsApi request built by NewsParamsMapUtils and composed with
 * DefaultTransformer.
 */
package com.lorvofen.liaoba.model.news;

import android.content.Context;

import com.lorvofen.liaoba.api.NewsApi;
import com.lorvofen.liaoba.bean.news.MessageNoRead;
import com.lorvofen.liaoba.bean.news.SystemMessage;
import com.lorvofen.liaoba.model.NewsParamsMapUtils;
import com.lorvofen.liaoba.presenter.news.interfaces.SystemMessageContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class SystemMessageLogic implements SystemMessageContract.Model {

    /**
     * The page number is forwarded as given; this list read passes setLoadDiskCache(true), while
     * the unread query below passes false.
     */
    @Override
    public Observable<List<SystemMessage>> getMessageList(Context context, int page) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(true)
                .getRetrofitClient()
                .builder(NewsApi.class)
                .getSystemMessageList(NewsParamsMapUtils.getSystemMessageParams(page))
                .compose(new DefaultTransformer<>());
    }

    /**
     * Takes no argument besides the context, so the whole request body comes from
     * NewsParamsMapUtils.getNoReadMessage.
     */
    @Override
    public Observable<MessageNoRead> getNoReadMessage(Context context) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(NewsApi.class)
                .getNoReadMessage(NewsParamsMapUtils.getNoReadMessage())
                .compose(new DefaultTransformer<>());
    }
}
