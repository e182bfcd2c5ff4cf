/*
 * Fetches a page of online members for a chat room through mModel and passes it, with its page
 * number, to mView. The subscription is registered through addSubscribe.
 */
package com.lorvofen.liaoba.presenter.chatRoom.impl;

import com.lorvofen.liaoba.bean.chatRoom.ChatRoomOnlineMember;
import com.lorvofen.liaoba.presenter.chatRoom.interfaces.ChatRoomOnlineViewContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

import java.util.List;

public class ChatRoomOnlineViewPresenterImp extends ChatRoomOnlineViewContract.Presenter  {

    /**
     * page is echoed back with the list so the view can tell which page arrived. A failed request
     * goes to showErrorWithStatus.
     */
    @Override
    public void getOnlineList(String roomId, final int page) {
        // page is final so the anonymous RxSubscriber can capture it for the success callback.
        addSubscribe(mModel.getOnlineList(mContext,roomId,page)
                .subscribe(new RxSubscriber<List<ChatRoomOnlineMember>>() {
                    @Override
                    protected void onError(ResponseThrowable t) {
                        mView.showErrorWithStatus(t.message);
                    }

                    @Override
                    public void onSuccess(List<ChatRoomOnlineMember> chatRoomOnlineMemberList) {
                        // The list is forwarded exactly as returned; no filtering or merging
                        // happens in this presenter.
                        mView.getOnlineList(page,chatRoomOnlineMemberList);
                    }
                }));
    }
}
