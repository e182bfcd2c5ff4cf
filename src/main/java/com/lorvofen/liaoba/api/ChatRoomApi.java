/*
 * Declares the Retrofit endpoints for chat-room data: room info, avatar upload, members,
 * blacklist, gifts, rankings and the finger-guessing game with its records. Nearly every method
 * posts to the same relative path, so the server tells operations apart only by the entries the
 * caller puts in the options map, which Retrofit appends as query parameters. The request body
 * stays empty except in the multipart avatar upload. Each call returns an RxJava 1 Observable of
 * HttpResponse whose type argument fixes how the JSON payload is parsed, and the request is sent
 * only when that Observable is subscribed.
 */
package com.lorvofen.liaoba.api;

import com.lorvofen.liaoba.bean.BlackMember;
import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.bean.GameRecord;
import com.lorvofen.liaoba.bean.Gift;
import com.lorvofen.liaoba.bean.Rankings;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomInfoEditResult;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomMessage;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomOnlineMember;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomTag;
import com.lorvofen.liaoba.bean.chatRoom.FingerGuessingGameResult;
import com.lorvofen.liaoba.bean.chatRoom.FingerGuessingGift;
import com.lorvofen.liaoba.bean.chatRoom.FingerGuessingVsResult;
import com.lorvofen.liaoba.bean.chatRoom.GiftGiveResult;
import com.lorvofen.liaoba.bean.chatRoom.OnlineBean;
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
 * Paths are relative, so the host comes from whatever Retrofit instance creates this interface.
 * giftGiveNew alone targets gift_service_base, yet parses the same GiftGiveResult as giftGive.
 * getChatRoomMemberlist and getOnlineList share the path and the List<ChatRoomOnlineMember>
 * payload type, so only the options map separates them.
 */
public interface ChatRoomApi {
    //获取聊天室信息
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<ChatRoom>> getChatRoomInfo(@QueryMap Map<String, String> options);

    //聊天室信息编辑结果上传
    @Multipart
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<ChatRoomInfoEditResult>> upLoadChatRoomAvatar(@Part MultipartBody.Part file, @QueryMap Map<String, String> options);


    //在线成员
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<OnlineBean>> getRealOnlineList(@QueryMap Map<String, String> options);

    //创建房间时，返回的标签列表
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<ChatRoomTag>>> getTagList(@QueryMap Map<String, String> options);

    //聊天室在线成员列表
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<ChatRoomOnlineMember>>> getChatRoomMemberlist(@QueryMap Map<String, String> options);

    //聊天室的黑名单
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<BlackMember>>> getChatRoomBlackList(@QueryMap Map<String, String> options);


    //  聊天室送礼物
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<GiftGiveResult>> giftGive(@QueryMap Map<String, String> options);

    //  聊天室送礼物
    @POST(NetWorkApi.gift_service_base)
    Observable<HttpResponse<GiftGiveResult>> giftGiveNew(@QueryMap Map<String, String> options);

    //礼物列表
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<Gift>>> getGiftList(@QueryMap Map<String, String> options);


    //聊天室在线列表
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<ChatRoomOnlineMember>>> getOnlineList(@QueryMap Map<String, String> options);


    //聊天室的礼物排行榜和在线人数总星星
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<Rankings>>> getRankingList(@QueryMap Map<String, String> options);


    //房间猜拳记录
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<ChatRoomMessage>>> getFingerGuessingHistory(@QueryMap Map<String, String> options);

    //房间猜拳游戏信息
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<FingerGuessingGift>> getFingerGuessingGift(@QueryMap Map<String, String> options);


    //房间猜拳结果
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<FingerGuessingVsResult>> getFingerGuessingVsResult(@QueryMap Map<String, String> options);

    //获胜的主播信息
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<FingerGuessingGameResult>> getFingerGuessingGameResult(@QueryMap Map<String, String> options);

    //礼物记录
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<FingerGuessingGift>>> getFingerGuessingGiftList(@QueryMap Map<String, String> options);

    //游戏记录
    @POST(NetWorkApi.service_base)
    Observable<HttpResponse<List<GameRecord>>> getGameRecord(@QueryMap Map<String, String> options);

}
