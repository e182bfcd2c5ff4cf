/*
 * Retrofit endpoints for the user's account: login, user info and lists, records by type, profile
 * edits, image upload, promotion details, tasks, linked Alipay data, unread counts and the
 * personal gift wall. Each posts to service_base and differs only in its options map and in the
 * payload type parsed from HttpResponse. Login parameters travel in the query string like every
 * other call, since no method here has a body other than the multipart upload.
 */
package com.lorvofen.liaoba.api;

import com.lorvofen.liaoba.bean.AliPayInfo;
import com.lorvofen.liaoba.bean.GiftWall;
import com.lorvofen.liaoba.bean.MineUnReadCount;
import com.lorvofen.liaoba.bean.Record;
import com.lorvofen.liaoba.bean.TaskBean;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.bean.mine.Promote;
import com.qiang.base.net.response.HttpResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * postResult, upLoadThumb and getUserList repeat signatures from CommonApi and HomeApi. Built on
 * the same base URL, either interface reaches the same server operation for the same options map.
 */
public interface UserApi {
    //登录
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<User>> userLogin(@QueryMap Map<String, String> params);

    //获取用户列表
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<User>>> getUserList(@QueryMap Map<String, String> options);

    //获取用户信息
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<User>> getUserInfo(@QueryMap Map<String, String> options);

    //根据类型获取记录列表
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<Record>>> getRecordList(@QueryMap Map<String, String> options);

    //POST之后返回一个String结果的请求
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<String>> postResult(@QueryMap Map<String, String> options);

    //用户编辑资料
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<String>> userInfoEdit(@QueryMap Map<String, String> options);

    //图片文件上传（多类型的：头像，截图反馈问题，聊天室图片，闪照等等...
    @Multipart
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<String>> upLoadThumb(@Part MultipartBody.Part file, @QueryMap Map<String, String> options);

    //获取宣传对象
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<Promote>> getPromoteDetail(@QueryMap Map<String, String> options);

    //获取任务列表
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<TaskBean>>> getTaskList(@QueryMap Map<String, String> options);

    //查找关联支付宝信息
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<AliPayInfo>> getAliPayInfo(@QueryMap Map<String, String> options);

    //查找我的各种未读消息（目前只有消息--》》有关注的数量
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<MineUnReadCount>> getMineUnReadCount(@QueryMap Map<String, String> options);

    //获取个人礼物墙
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<GiftWall>>> getPersonGiftWall(@QueryMap Map<String, String> options);
}
