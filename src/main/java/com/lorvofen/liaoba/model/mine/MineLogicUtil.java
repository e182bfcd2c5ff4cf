/*
 * Sends a fire-and-forget request built from an int type with
 * UserParamsMapUtils.getMineUnReadCountClick and posted through CommonApi.functionPost. It is a
 * static helper with no state, so any caller can use it without an instance.
 */
package com.lorvofen.liaoba.model.mine;

import android.content.Context;

import com.lorvofen.liaoba.api.CommonApi;
import com.lorvofen.liaoba.model.UserParamsMapUtils;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.response.HttpResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineLogicUtil {

    public static void unReadCountClick(Context context, int type) {

        HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(CommonApi.class)
                .functionPost(UserParamsMapUtils.getMineUnReadCountClick(type))
                .enqueue(new Callback<HttpResponse<String>>() {
                    @Override
                    public void onResponse(Call<HttpResponse<String>> call, Response<HttpResponse<String>> response) {
                    }

                    @Override
                    public void onFailure(Call<HttpResponse<String>> call, Throwable t) {
                    }
                });
    }
}
