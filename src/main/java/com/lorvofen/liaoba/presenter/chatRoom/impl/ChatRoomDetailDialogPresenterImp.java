/*
 * Backs the chat room detail dialog with three requests: loading room info, roomAttention with a
 * type, and toMember. Each subscribes to an mModel observable, relays success to mView and
 * registers the subscription through addSubscribe. Failures of roomAttention and toMember are
 * shown as a toast carrying the error message rather than through a view method.
 */
package com.lorvofen.liaoba.presenter.chatRoom.impl;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.presenter.chatRoom.interfaces.ChatRoomDetailDialogContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

public class ChatRoomDetailDialogPresenterImp extends ChatRoomDetailDialogContract.Presenter {
    @Override
    public void getChatRoomInfo(String roomId) {
        addSubscribe(mModel.getChatRoomInfo(mContext,roomId)
                .subscribe(new RxSubscriber<ChatRoom>() {
                    @Override
                    protected void onError(ResponseThrowable t) {

                    }

                    @Override
                    public void onSuccess(ChatRoom chatRoom) {
                        mView.getChatRoomInfo(chatRoom);
                    }
                }));
    }

    @Override
    public void roomAttention(String roomId, final int type) {
        addSubscribe(mModel.roomAttention(mContext,roomId,type)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onError(ResponseThrowable t) {
                        LogUtil.toast(mContext, t.message);
                    }

                    @Override
                    public void onSuccess(String s) {
                        // type is passed to the view only after the server confirms, so the view's
                        // attention state changes only on success.
                        mView.attention(type);
                    }
                }));
    }

    @Override
    public void toMember(String roomId) {
        addSubscribe(mModel.toMember(mContext,roomId)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onError(ResponseThrowable t) {
                        LogUtil.toast(mContext, t.message);
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The reply body is ignored; reaching onSuccess is the only signal the
                        // view receives.
                        mView.toMember();
                    }
                }));
    }
}
