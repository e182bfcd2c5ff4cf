/*
 * Fetches one page of users for a typed room list, returning a list of User. The HomeApi request
 * is built with true passed to setLoadDiskCache and composed with DefaultTransformer.
 */
package com.lorvofen.liaoba.model.home;

import android.content.Context;

import com.lorvofen.liaoba.api.HomeApi;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.model.HomeParamsMapUtils;
import com.lorvofen.liaoba.presenter.home.interfaces.TypeOfChatRoomUserListContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

/**
 * Holds no state; the caller supplies the page number for each request.
 */
public class TypeOfChatRoomUserListLogic implements TypeOfChatRoomUserListContract.Model {
    @Override
    public Observable<List<User>> getUserList(android.content.Context context, int type, int page) {
        // Type and page are forwarded to getTypeofChatRoomUserListParams unchecked, so any page
        // value, including 0 or a negative one, reaches the server.
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(true)
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getUserList(HomeParamsMapUtils.getTypeofChatRoomUserListParams(type, page))
                .compose(new DefaultTransformer<List<User>>());
    }
}
