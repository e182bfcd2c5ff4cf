/*
 * Each method sends one asynchronous POST through a Retrofit client built from CommonApi. The
 * request parameters come from the shared params-map helpers. Every callback body is empty, so
 * callers get no result, success flag or error. Failures are dropped without any retry.
 * reportActive and reportShareSuccess use the application instance as context, so they need no
 * caller-supplied Context.
 */
package com.lorvofen.liaoba.view.chatRoom.utils;

import android.content.Context;

import com.lorvofen.liaoba.api.CommonApi;
import com.lorvofen.liaoba.common.base.BaseApplication;
import com.lorvofen.liaoba.model.ChatRoomParamsMapUtils;
import com.lorvofen.liaoba.model.CommonParamsMapUtils;
import com.lorvofen.liaoba.model.UserParamsMapUtils;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.response.HttpResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 聊天室网络请求工具类
 */

public class ChatRoomRequestUtils {

    /**
     * Posts the parameters for the room id to the server and ignores the outcome.
     */
    public static void downSeat(Context context, String roomId) {
        HttpUtils.getInstance(context)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .functionPost(ChatRoomParamsMapUtils.getChatRoomDownSeatParams(roomId))
                .enqueue(new Callback<HttpResponse<String>>() {
                    // Both responses and failures are left unhandled here, so nothing updates
                    // local state after the call.
                    @Override
                    public void onResponse(Call<HttpResponse<String>> call, Response<HttpResponse<String>> response) {
                        //不用理会
                    }

                    @Override
                    public void onFailure(Call<HttpResponse<String>> call, Throwable t) {
                        //不用理会
                    }
                });
    }


    /**
     * Posts the params built by getLevelChatRoomParams for the room id and ignores the reply.
     */
    public static void levelRoom(Context context, String roomId) {
        HttpUtils.getInstance(context)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .functionPost(ChatRoomParamsMapUtils.getLevelChatRoomParams(roomId))
                .enqueue(new Callback<HttpResponse<String>>() {
                    @Override
                    public void onResponse(Call<HttpResponse<String>> call, Response<HttpResponse<String>> response) {
                        //不用理会
                    }

                    @Override
                    public void onFailure(Call<HttpResponse<String>> call, Throwable t) {
                        //不用理会
                    }
                });
    }

    /**
     * Reports the room's onlineNum and memberNum counts for the given room, with no return value
     * or confirmation.
     */
    public static void reportOnlineNum(Context context,String roomId,int onlineNum,int memberNum){
        // This request turns disk caching off before building the client. downSeat and levelRoom
        // do not turn it off.
        HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .functionPost(ChatRoomParamsMapUtils.getReportOnlineNumParams(roomId,onlineNum,memberNum))
                .enqueue(new Callback<HttpResponse<String>>() {
                    @Override
                    public void onResponse(Call<HttpResponse<String>> call, Response<HttpResponse<String>> response) {

                    }

                    @Override
                    public void onFailure(Call<HttpResponse<String>> call, Throwable t) {

                    }
                });
    }
    /**
     * 上报活跃
     */
    public static void reportActive(){
        // Posts the shared active-report params, also with disk cache loading turned off.
        HttpUtils.getInstance(BaseApplication.getInstance())
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class).
                functionPost(CommonParamsMapUtils.getReportActiveParams())
                .enqueue(new Callback<HttpResponse<String>>() {
                    @Override
                    public void onResponse(Call<HttpResponse<String>> call, Response<HttpResponse<String>> response) {

                    }

                    @Override
                    public void onFailure(Call<HttpResponse<String>> call, Throwable t) {

                    }
                });
    }


    /**
     * 上报分享成功
     */
    public static void reportShareSuccess(){
        // Posts the task-share-success params from UserParamsMapUtils and ignores the response.
        HttpUtils.getInstance(BaseApplication.getInstance())
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class).
                functionPost(UserParamsMapUtils.getTaskShareSuccess())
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
