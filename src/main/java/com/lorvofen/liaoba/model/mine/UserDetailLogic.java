/*
 * Model for the user detail screen. It loads a user's profile, edits one profile field, uploads a
 * new avatar, and fetches the Bate record and the unread counts. Each call is a single Retrofit
 * request built from a parameter map and composed with DefaultTransformer. Only the profile load
 * passes setLoadDiskCache(true). The class has no fields, so the calls are independent of each
 * other.
 */
package com.lorvofen.liaoba.model.mine;

import android.content.Context;

import com.lorvofen.liaoba.api.CommonApi;
import com.lorvofen.liaoba.api.UserApi;
import com.lorvofen.liaoba.bean.Bate;
import com.lorvofen.liaoba.bean.MineUnReadCount;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.model.CommonParamsMapUtils;
import com.lorvofen.liaoba.model.UserParamsMapUtils;
import com.lorvofen.liaoba.presenter.mine.interfaces.UserDetailContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class UserDetailLogic implements UserDetailContract.Model {

    @Override
    public Observable<User> getUserDetail(Context mContext, String uid) {
        return HttpUtils.getInstance(mContext)
                .setLoadDiskCache(true)
                .getRetrofitClient()
                .builder(UserApi.class)
                .getUserInfo(UserParamsMapUtils.getUserDetailParams(uid))
                .compose(new DefaultTransformer<>());
    }

    /**
     * Sends one key/value pair per call, so changing several fields takes one request each.
     */
    @Override
    public Observable<String> editInfo(Context mContext, String key, String value) {
        return HttpUtils.getInstance(mContext)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(UserApi.class)
                .userInfoEdit(UserParamsMapUtils.getUserInfoEditParams(key, value))
                .compose(new DefaultTransformer<>());
    }

    /**
     * The avatar is sent as a multipart part named "thumb" carrying the file's own name, while
     * fileName travels separately in the parameter map, so the two names can differ.
     */
    @Override
    public Observable<String> editAvatar(Context mContext, String fileName, String path) {
        // 创建 RequestBody，用于封装构建RequestBody
        File file = new File(path);
        // OkHttp reads the file only when the body is written, so a missing or unreadable path
        // fails during the upload rather than at this line.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part，这里的partName是用thumb
        MultipartBody.Part body = MultipartBody.Part.createFormData("thumb", file.getName(), requestFile);
        return HttpUtils.getInstance(mContext)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(UserApi.class)
                .upLoadThumb(body, UserParamsMapUtils.getUpLoadThumbParams(fileName))
                .compose(new DefaultTransformer<>());

    }

    /**
     * Unlike the other calls here, the parameters come from CommonParamsMapUtils and the service
     * is CommonApi.
     */
    @Override
    public Observable<Bate> getBate(Context mContext) {
        return HttpUtils.getInstance(mContext)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .getBate(CommonParamsMapUtils.getBateParams())
                .compose(new DefaultTransformer<>())
                ;
    }

    @Override
    public Observable<MineUnReadCount> getNewCount(Context mContext) {
        return HttpUtils.getInstance(mContext)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(UserApi.class)
                .getMineUnReadCount(UserParamsMapUtils.getMineUnReadCount())
                .compose(new DefaultTransformer<>());
    }

}
