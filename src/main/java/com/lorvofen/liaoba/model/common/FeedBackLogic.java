/*
 * Builds the two network requests behind the feedback screen: one fetches the feedback types for a
 * type string, the other submits feedback text with an optional image. Each method takes the
 * HttpUtils instance for the context, passes false to setLoadDiskCache, builds a CommonApi client
 * and composes the call with DefaultTransformer. Nothing here subscribes, so the caller must
 * subscribe to the returned Observable to get a result.
 */
package com.lorvofen.liaoba.model.common;

import android.content.Context;

import com.lorvofen.liaoba.api.CommonApi;
import com.lorvofen.liaoba.bean.FeedBackType;
import com.lorvofen.liaoba.model.CommonParamsMapUtils;
import com.lorvofen.liaoba.model.UserParamsMapUtils;
import com.lorvofen.liaoba.presenter.common.interfaces.FeedBackContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Holds no fields, so one instance can serve any number of calls.
 */
public class FeedBackLogic implements FeedBackContract.Model {

    /**
     * 获取反馈类型列表
     *
     * @param context
     * @param type
     */
    @Override
    public Observable<List<FeedBackType>> getFeedBackList(android.content.Context context, String type) {
        // The type string goes straight to CommonParamsMapUtils to build the parameters; no check
        // is made on it here.
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .getFeebBackTypeList(CommonParamsMapUtils.getFeedBackTypeListParams(type))
                .compose(new DefaultTransformer<>());
    }

    /**
     * 提交反馈内容
     *
     * @param context
     * @param type
     * @param token
     * @param desc
     * @param remark
     * @param duration
     * @param thumbPath
     */
    @Override
    public Observable<String> toFeedBack(Context context, String type, String token, String desc, String remark, String duration,String thumbPath) {
        Observable<String> observable;

        // A null or empty path takes the text-only branch, so a path of "" means no image; any
        // other string is used as a file path.
        if (thumbPath != null && !thumbPath.isEmpty()) {
            //图片与内容一起上传
            File file = new File(thumbPath);
            // The file body is given the media type multipart/form-data before being wrapped as a
            // form part.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The part is sent under the form field "thumb" with only the file's own name, so a
            // path "/sdcard/a/shot.jpg" goes out as "shot.jpg".
            MultipartBody.Part thumbBody = MultipartBody.Part.createFormData("thumb", file.getName(), requestFile);
            // Uses the same parameter map as the text-only branch; only the endpoint, upLoadThumb
            // instead of postResult, and the extra file part differ.
            observable = HttpUtils.getInstance(context)
                    .setLoadDiskCache(false)
                    .getRetrofitClient()
                    .builder(CommonApi.class)
                    .upLoadThumb(thumbBody, UserParamsMapUtils.getFeedBackParams(type, token, desc, remark, duration))
                    .compose(new DefaultTransformer<>());
        } else {
            //只上传内容
            observable = HttpUtils.getInstance(context)
                    .setLoadDiskCache(false)
                    .getRetrofitClient()
                    .builder(CommonApi.class)
                    .postResult(UserParamsMapUtils.getFeedBackParams(type, token, desc, remark, duration))
                    .compose(new DefaultTransformer<>());

        }
        return observable;
    }
}
