/*
 * Backs tag setting with two calls: getTagList reads the available tags, and changeTag posts a tag
 * id for a room. The two calls are independent. Nothing in this class ties them together or checks
 * that tagId appeared in a fetched list.
 */
package com.lorvofen.liaoba.model.chatRoom;

import android.content.Context;

import com.lorvofen.liaoba.api.ChatRoomApi;
import com.lorvofen.liaoba.api.CommonApi;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomTag;
import com.lorvofen.liaoba.model.ChatRoomParamsMapUtils;
import com.lorvofen.liaoba.presenter.chatRoom.interfaces.TagSetContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

/**
 * fileName: ChatRoomTagSetLogic
 */
public class ChatRoomTagSetLogic implements TagSetContract.Model {
    /**
     * The params builder takes no arguments, so every call sends the same request.
     * setLoadDiskCache(false) is passed.
     */
    @Override
    public Observable<List<ChatRoomTag>> getTagList(Context context) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(ChatRoomApi.class)
                .getTagList(ChatRoomParamsMapUtils.getChatRoomTagListParams())
                .compose(new DefaultTransformer<List<ChatRoomTag>>());
    }

    /**
     * Goes through CommonApi.postResult with roomId and tagId and emits its String result.
     */
    @Override
    public Observable<String> changeTag(Context context, String roomId, String tagId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getTagChangeParams(roomId, tagId))
                .compose(new DefaultTransformer<String>());
    }
}
