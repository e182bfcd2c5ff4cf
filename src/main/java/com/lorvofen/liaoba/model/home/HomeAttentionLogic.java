/*
 * Supplies the requests for the home attention page: the user's own rooms, followed rooms, joined
 * rooms, a combined page payload and creating or fetching the user's room. The three list queries
 * and the combined query go to HomeApi, while room creation goes to ChatRoomApi. Every chain
 * passes false to setLoadDiskCache and composes with DefaultTransformer, and each method returns
 * an unsubscribed Observable.
 */
package com.lorvofen.liaoba.model.home;

import android.content.Context;

import com.lorvofen.liaoba.api.ChatRoomApi;
import com.lorvofen.liaoba.api.HomeApi;
import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.bean.HomeAttentionBean;
import com.lorvofen.liaoba.model.ChatRoomParamsMapUtils;
import com.lorvofen.liaoba.model.HomeParamsMapUtils;
import com.lorvofen.liaoba.presenter.home.interfaces.HomeAttentionContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

/**
 * Stateless; the presenter can call these methods in any order, as none depends on another's
 * result.
 */
public class HomeAttentionLogic implements HomeAttentionContract.Model {
    /**
     * Takes no type argument, unlike the follow and join queries, because its parameter map is
     * built without one.
     */
    @Override
    public Observable<List<ChatRoom>> getChatRoomOfMy(android.content.Context context) {
        // Reuses the generic getChatRoomList endpoint; only the map from getMyChatRoomList tells
        // the server which rooms to return.
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getChatRoomList(HomeParamsMapUtils.getMyChatRoomList())
                .compose(new DefaultTransformer<List<ChatRoom>>());
    }

    @Override
    public Observable<List<ChatRoom>> getChatRoomOfFollow(android.content.Context context, int type) {
        // The type is passed only into getFollowChatRoomList; the endpoint and result type match
        // the other list queries.
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getChatRoomList(HomeParamsMapUtils.getFollowChatRoomList(type))
                .compose(new DefaultTransformer<List<ChatRoom>>());
    }

    @Override
    public Observable<List<ChatRoom>> getChatRoomOfJoin(android.content.Context context, int type) {
        // Same pattern as the follow query, with the map from getJoinChatRoomList instead.
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getChatRoomList(HomeParamsMapUtils.getJoinChatRoomList(type))
                .compose(new DefaultTransformer<List<ChatRoom>>());
    }

    /**
     * 创建/获取房间信息
     *
     * @param context
     */
    @Override
    public Observable<ChatRoom> createRoom(android.content.Context context) {
        // Reads the room through getChatRoomInfo with create-room parameters, so one call both
        // creates and returns a ChatRoom.
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(ChatRoomApi.class)
                .getChatRoomInfo(ChatRoomParamsMapUtils.getCreateRoomParams())
                .compose(new DefaultTransformer<ChatRoom>());
    }

    /**
     * 获取首页关注界面数据
     *
     * @param context
     */
    @Override
    public Observable<HomeAttentionBean> getAllChatRoomOfMy(android.content.Context context) {
        // Returns one HomeAttentionBean from getHomeAttention instead of a list, for a page that
        // needs several lists at once.
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getHomeAttention(HomeParamsMapUtils.getAllOfMyChatRoomList())
                .compose(new DefaultTransformer<>());
    }
}
