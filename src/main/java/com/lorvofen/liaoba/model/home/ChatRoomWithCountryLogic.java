/*
 * Loads chat room lists for the home screen, filtered either by country or by a tag. Both methods
 * call the same HomeApi endpoint, getChatRoomList, and differ only in the parameter map
 * HomeParamsMapUtils builds, so both return List of ChatRoom through DefaultTransformer.
 */
package com.lorvofen.liaoba.model.home;

import android.content.Context;

import com.lorvofen.liaoba.api.HomeApi;
import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.model.HomeParamsMapUtils;
import com.lorvofen.liaoba.presenter.home.interfaces.ChatRoomWithCountryContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

/**
 * Holds no state; each call builds its own request chain from the given context.
 */
public class ChatRoomWithCountryLogic implements ChatRoomWithCountryContract.Model {
    /**
     * 获取国家类型的房间列表
     *
     * @param context
     * @param type
     * @param country
     * @param isRefresh
     */
    @Override
    public Observable<List<ChatRoom>> getChatRoomList(android.content.Context context, int type, String country,boolean isRefresh) {
        // The isRefresh flag is only forwarded into the parameter map; no paging or caching
        // decision is made here.
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getChatRoomList(HomeParamsMapUtils.getChatRoomWithCountry(type, country,isRefresh))
                .compose(new DefaultTransformer<>());
    }

    /**
     * 获取房间类型的房间列表
     *
     * @param context
     * @param type
     * @param tagType
     */
    @Override
    public Observable<List<ChatRoom>> getChatRoomListWithTag(android.content.Context context, int type, String tagType) {
        // Same endpoint as the country lookup, but the map is built from type and tagType, and
        // there is no refresh flag.
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getChatRoomList(HomeParamsMapUtils.getChatRoomWithTag(type, tagType))
                .compose(new DefaultTransformer<>());
    }
}
