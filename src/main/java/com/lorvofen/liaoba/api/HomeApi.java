/*
 * Retrofit endpoints behind the home and discovery screens: recommended content, followed items,
 * rooms grouped by type, rankings, discovery tags and countries, room and user lists, and the gift
 * wall. Each method posts to service_base with its parameters in the query map and returns an
 * Observable that sends the request on subscription.
 */
package com.lorvofen.liaoba.api;

import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.bean.HomeAttentionBean;
import com.lorvofen.liaoba.bean.Rankings;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.bean.discovery.DisGiftWall;
import com.lorvofen.liaoba.bean.discovery.DisModelBean;
import com.lorvofen.liaoba.model.home.bean.HomeRecommend;
import com.lorvofen.liaoba.model.home.bean.TypeOfChatRoom;
import com.qiang.base.net.response.HttpResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface HomeApi {

    /**
     * These three calls parse the payload into a single object rather than a list. The server's
     * data field must therefore be a JSON object for them to deserialize.
     */
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<HomeRecommend>> getHomeRecommend(@QueryMap Map<String, String> options);

    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<HomeAttentionBean>> getHomeAttention(@QueryMap Map<String, String> options);

    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<TypeOfChatRoom>> getTypeOfChatRoom(@QueryMap Map<String, String> options);

    //获取房间排行列表
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<Rankings>>> getRankingList(@QueryMap Map<String, String> options);

    //发现界面标签和国家
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<DisModelBean>> getDisTagAndCountry(@QueryMap Map<String, String> options);


    //获取房间列表
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<ChatRoom>>> getChatRoomList(@QueryMap Map<String, String> options);

    //获取用户列表
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<User>>> getUserList(@QueryMap Map<String, String> options);

    //礼物墙
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<DisGiftWall>>> getDisGiftWall(@QueryMap Map<String, String> options);

}
