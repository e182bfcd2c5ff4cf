/*
 * Gives the blacklist screen's model two network calls: a paged fetch of blacklisted members and a
 * request that removes one user from a room's blacklist. Each method builds its own chain from
 * HttpUtils.getInstance and returns the Observable without subscribing to it, so the caller
 * decides when to subscribe.
 */
package com.lorvofen.liaoba.model.chatRoom;

import android.content.Context;

import com.lorvofen.liaoba.api.ChatRoomApi;
import com.lorvofen.liaoba.api.CommonApi;
import com.lorvofen.liaoba.bean.BlackMember;
import com.lorvofen.liaoba.model.ChatRoomParamsMapUtils;
import com.lorvofen.liaoba.presenter.chatRoom.interfaces.ChatRoomBlackListContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

/**
 * fileName: ChatRoomBlackListLogic
 */
public class ChatRoomBlackListLogic implements ChatRoomBlackListContract.Model {
    /**
     * The page number goes unchecked into the params map. The emitted list is typed by
     * DefaultTransformer<List<BlackMember>>.
     */
    @Override
    public Observable<List<BlackMember>> getBlackList(Context context, String roomId, int page) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(ChatRoomApi.class)
                .getChatRoomBlackList(ChatRoomParamsMapUtils.getChatRoomBlackListParams(roomId, page))
                .compose(new DefaultTransformer<List<BlackMember>>());
    }

    /**
     * Goes through the shared CommonApi.postResult call rather than a ChatRoomApi method. The
     * removal is therefore told apart from other actions only by the map that
     * getRemoveBlackListParams builds from roomId, userId and a fixed 0L.
     */
    @Override
    public Observable<String> removeBlackList(Context context, String roomId, String userId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getRemoveBlackListParams(roomId, userId, 0L))
                .compose(new DefaultTransformer<String>());
    }
}
