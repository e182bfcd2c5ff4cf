/*
 * Sends a gather request for a chat room with the given position and content through mModel. It
 * reports gatherSuccess to mView on success, and showErrorWithStatus with the server message on
 * failure.
 */
package com.lorvofen.liaoba.presenter.chatRoom.impl;

import com.lorvofen.liaoba.presenter.chatRoom.interfaces.ChatRoomGatherEditContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

public class ChatRoomGatherPresenterImp extends ChatRoomGatherEditContract.Presenter {
    @Override
    public void gather(int pos, String roomId, String content) {
        addSubscribe(mModel.gather(mContext,pos,roomId,content)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onError(ResponseThrowable t) {
                        mView.showErrorWithStatus(t.message);
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The reply string is discarded; the view receives no data.
                        mView.gatherSuccess();
                    }
                }));
    }
}
