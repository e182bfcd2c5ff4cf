/*
 * Runs the two search queries, one for rooms and one for users, each with a type and a search key.
 * Both go to HomeApi with false passed to setLoadDiskCache and differ only in endpoint and
 * parameter builder.
 */
package com.lorvofen.liaoba.model.home;

import android.content.Context;

import com.lorvofen.liaoba.api.HomeApi;
import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.model.HomeParamsMapUtils;
import com.lorvofen.liaoba.presenter.home.interfaces.SearchContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

/**
 * Holds no state; each search builds a new request chain.
 */
public class SearchLogic implements SearchContract.Model {

    /**
     * 获取搜索房间
     *
     * @param context
     * @param type
     * @param key
     */
    @Override
    public Observable<List<ChatRoom>> searchChatRoom(android.content.Context context, int type, String key) {
        // The helper takes the key first and the type second, the reverse of this method's own
        // parameter order.
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getChatRoomList(HomeParamsMapUtils.getSearchRoomParams(key, type))
                .compose(new DefaultTransformer<List<ChatRoom>>());
    }

    /**
     * 获取搜索用户
     *
     * @param context
     * @param type
     * @param key
     */
    @Override
    public Observable<List<User>> searchUser(android.content.Context context, int type, String key) {
        // Uses getUserList with getSearchUserParams, again passing the key before the type; an
        // empty key is forwarded as it is.
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getUserList(HomeParamsMapUtils.getSearchUserParams(key, type))
                .compose(new DefaultTransformer<List<User>>());
    }
}
