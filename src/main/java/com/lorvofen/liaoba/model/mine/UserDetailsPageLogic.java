/*
 * Model for another user's detail page. It loads the profile and the gift wall, and sends the
 * follow, blacklist and two ban actions. All four actions go through CommonApi.postResult, where
 * the map built by UserParamsMapUtils decides what the server does and the reply is a String. The
 * profile read sends the same getUserInfo request as UserDetailLogic, with setLoadDiskCache(true).
 * Every other call here passes false.
 */
package com.lorvofen.liaoba.model.mine;

import android.content.Context;

import com.lorvofen.liaoba.api.CommonApi;
import com.lorvofen.liaoba.api.UserApi;
import com.lorvofen.liaoba.bean.GiftWall;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.model.UserParamsMapUtils;
import com.lorvofen.liaoba.presenter.mine.interfaces.UserDetailsPageContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class UserDetailsPageLogic implements UserDetailsPageContract.Model {
    @Override
    public Observable<User> getUserData(Context mContext, String uid) {
        return HttpUtils.getInstance(mContext)
                .setLoadDiskCache(true)
                .getRetrofitClient()
                .builder(UserApi.class)
                .getUserInfo(UserParamsMapUtils.getUserDetailParams(uid))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<List<GiftWall>> getGiftWall(Context mContext, String uid) {
        return HttpUtils.getInstance(mContext)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(UserApi.class)
                .getPersonGiftWall(UserParamsMapUtils.getGiftWallListParams(uid))
                .compose(new DefaultTransformer<>());
    }

    /**
     * isCancel is forwarded into the parameter map, so this one method covers both following and
     * unfollowing.
     */
    @Override
    public Observable<String> follow(Context mContext, String uid, boolean isCancel) {
        return HttpUtils.getInstance(mContext)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getFollowParams(uid, isCancel))
                .compose(new DefaultTransformer<>());
    }

    /**
     * The second argument to getSetBlackParams is fixed at 1, and no call in this class passes any
     * other value.
     */
    @Override
    public Observable<String> addToBlack(Context mContext, String uid) {
        return HttpUtils.getInstance(mContext)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getSetBlackParams(uid,1))
                .compose(new DefaultTransformer<>());
    }

    /**
     * bannedId and bannedDevice differ only in which parameter map builder they call; both take
     * the target uid.
     */
    @Override
    public Observable<String> bannedId(Context mContext, String uid) {
        return HttpUtils.getInstance(mContext)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getSuperBannedIdParams(uid))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<String> bannedDevice(Context mContext, String uid) {
        return HttpUtils.getInstance(mContext)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getSuperBannedDeviceParams(uid))
                .compose(new DefaultTransformer<>());
    }
}
