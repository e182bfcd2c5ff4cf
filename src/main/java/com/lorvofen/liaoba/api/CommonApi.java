/*
 * Collects Retrofit endpoints used across screens: SMS codes, country and blacklist lists,
 * recharge and withdrawal options, Alipay and WeChat payment parameters, feedback types, the
 * current rate and image uploads. Every method posts to service_base, so the options map alone
 * selects the server operation. postResult and postResultForInt are generic calls for operations
 * whose payload is just a string or an integer.
 */
package com.lorvofen.liaoba.api;

import com.lorvofen.liaoba.bean.Bate;
import com.lorvofen.liaoba.bean.BlackMember;
import com.lorvofen.liaoba.bean.CashProportion;
import com.lorvofen.liaoba.bean.CountryBean;
import com.lorvofen.liaoba.bean.FeedBackType;
import com.lorvofen.liaoba.bean.Recharge;
import com.lorvofen.liaoba.bean.SmsCode;
import com.lorvofen.liaoba.pay.AliPayRecharge;
import com.lorvofen.liaoba.pay.WeChatParam;
import com.qiang.base.net.response.HttpResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Most methods return cold Observables. functionPost returns a Call instead, for callers that need
 * to run the request themselves.
 */
public interface CommonApi {

    //获取验证码
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<SmsCode>> getCode(@QueryMap Map<String, String> options);


    //获取国家列表
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<CountryBean>>> getCountryList(@QueryMap Map<String, String> options);

    //获取黑名单成员列表
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<BlackMember>>> getBlackList(@QueryMap Map<String, String> options);


    //获取充值列表
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<Recharge>>> getRechargeList(@QueryMap Map<String, String> options);

    //支付宝充值
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<AliPayRecharge>> aliPayRecharge(@QueryMap Map<String, String> options);

    //微信充值
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<WeChatParam>> wechatRecharge(@QueryMap Map<String, String> options);

    //获取提现列表
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<CashProportion>>> getTiXianList(@QueryMap Map<String, String> options);

    //POST之后返回一个String结果的请求
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<String>> postResult(@QueryMap Map<String, String> options);

    //有返回结果的请求
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<Integer>> postResultForInt(@QueryMap Map<String, String> options);


    //获取反馈问题的类型列表
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<FeedBackType>>> getFeebBackTypeList(@QueryMap Map<String, String> options);

    //获取当前最新的倍率
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<Bate>> getBate(@QueryMap Map<String, String> options);

    //图片文件上传（多类型的：头像，截图反馈问题，聊天室图片，闪照等等...
    @Multipart
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<String>> upLoadThumb(@Part MultipartBody.Part file, @QueryMap Map<String, String> options);


    /**
     * The Call is run with execute() off the main thread, or with enqueue(). It can be cancelled,
     * and its payload is read as a plain string.
     */
    @POST(NetWorkApi.service_base)
    Call<HttpResponse<String>> functionPost(@QueryMap Map<String, String> options);


}
