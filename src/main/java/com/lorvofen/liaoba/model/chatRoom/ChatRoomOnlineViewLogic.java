/*
 * Loads one page of a room's online members for the online view, as a list of ChatRoomOnlineMember
 * from ChatRoomApi.getOnlineList.
 */
package com.lorvofen.liaoba.model.chatRoom;

import android.content.Context;

import com.lorvofen.liaoba.api.ChatRoomApi;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomOnlineMember;
import com.lorvofen.liaoba.model.ChatRoomParamsMapUtils;
import com.lorvofen.liaoba.presenter.chatRoom.interfaces.ChatRoomOnlineViewContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

/**
 * fileName: ChatRoomOnlineViewLogic
 */
public class ChatRoomOnlineViewLogic implements ChatRoomOnlineViewContract.Model {
    /**
     * Passes true to setLoadDiskCache. This differs from ChatRoomLogic.getOnlineList, which sends
     * explicit ids to getRealOnlineList and gets back an OnlineBean. page goes unchecked into the
     * params.
     */
    @Override
    public Observable<List<ChatRoomOnlineMember>> getOnlineList(Context context, String roomId, int page) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(true)
                .getRetrofitClient()
                .builder(ChatRoomApi.class)
                .getOnlineList(ChatRoomParamsMapUtils.getOnlineListParams(roomId, page))
                .compose(new DefaultTransformer<List<ChatRoomOnlineMember>>());
    }
}
