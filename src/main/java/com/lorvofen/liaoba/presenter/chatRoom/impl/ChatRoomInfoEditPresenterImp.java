/*
 * Submits edits to a chat room's info: editInfo sends a text value and editAvatar an avatar value,
 * each tagged with a type. Both report success through the same view method, editSuccess(type,
 * value), so the view tells the edited field apart by type. Both show errors through
 * showErrorWithStatus.
 */
package com.lorvofen.liaoba.presenter.chatRoom.impl;

import com.lorvofen.liaoba.bean.chatRoom.ChatRoomInfoEditResult;
import com.lorvofen.liaoba.presenter.chatRoom.interfaces.ChatRoomInfoEditContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

public class ChatRoomInfoEditPresenterImp extends ChatRoomInfoEditContract.Presenter{
    @Override
    public void editInfo(String roomId, final int type, final String content) {
        addSubscribe(mModel.editInfo(mContext, roomId, type, content)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onError(ResponseThrowable t) {
                        mView.showErrorWithStatus(t.message);
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The view receives the value that was sent, not anything taken from the
                        // reply.
                        mView.editSuccess(type,content);
                    }
                }));
    }

    @Override
    public void editAvatar(String roomId, final int type, final String avatar) {
        addSubscribe(mModel.editAvatar(mContext, roomId, type, avatar)
                .subscribe(new RxSubscriber<ChatRoomInfoEditResult>() {
                    @Override
                    protected void onError(ResponseThrowable t) {
                        mView.showErrorWithStatus(t.message);
                    }

                    @Override
                    public void onSuccess(ChatRoomInfoEditResult s) {
                        // The ChatRoomInfoEditResult is not read; the avatar argument passed in is
                        // echoed back instead.
                        mView.editSuccess(type,avatar);
                    }
                }));
    }
}
