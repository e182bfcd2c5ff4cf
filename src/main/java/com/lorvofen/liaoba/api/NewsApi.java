/*
 * Retrofit endpoints for messages: the system message list, unread counts, and a refresh of the
 * data parsed into RongCloudInfoBean.
 */
package com.lorvofen.liaoba.api;

import com.lorvofen.liaoba.bean.news.MessageNoRead;
import com.lorvofen.liaoba.bean.news.RongCloudInfoBean;
import com.lorvofen.liaoba.bean.news.SystemMessage;
import com.qiang.base.net.response.HttpResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface NewsApi {
    //获取消息列表
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<SystemMessage>>> getSystemMessageList(@QueryMap Map<String, String> options);

    //获取未读消息
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<MessageNoRead>> getNoReadMessage(@QueryMap Map<String, String> options);

    /**
     * Returns a Call rather than an Observable, so it can be executed synchronously or enqueued by
     * the caller. It shares the service_base path with the two methods above.
     */
    @POST(NetWorkApi.service_base)
    Call<HttpResponse<RongCloudInfoBean>> refleshRongCloudInfo(@QueryMap Map<String, String> options);

}
