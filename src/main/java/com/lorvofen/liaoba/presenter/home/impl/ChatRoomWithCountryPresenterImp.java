/*
 * Loads pages of chat rooms either by country with a follow flag or by tag id. Both paths deliver
 * to the same view callback, and the requested page number is echoed back unchanged with each
 * list.
 */
package com.lorvofen.liaoba.presenter.home.impl;

import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.presenter.home.interfaces.ChatRoomWithCountryContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

import java.util.List;

public class ChatRoomWithCountryPresenterImp extends ChatRoomWithCountryContract.Presenter {

    @Override
    public void getChatRoomList(int page, String country, boolean hasFollow) {
        addSubscribe(mModel.getChatRoomList(mContext, page, country, hasFollow)
                .subscribe(new RxSubscriber<List<ChatRoom>>() {
                    @Override
                    protected void onError(ResponseThrowable error) {
                        mView.showErrorWithStatus(error.message);
                    }

                    @Override
                    public void onSuccess(List<ChatRoom> chatRooms) {
                        // Null lists are skipped, but an empty list still reaches the view.
                        if (chatRooms != null) {
                            mView.getChatRoomList(page, chatRooms);
                        }
                    }
                }));
    }

    @Override
    public void getChatRoomListWithTag(int page, String tag_id) {
        addSubscribe(mModel.getChatRoomListWithTag(mContext, page, tag_id)
                .subscribe(new RxSubscriber<List<ChatRoom>>() {
                    @Override
                    protected void onError(ResponseThrowable error) {

                    }

                    @Override
                    public void onSuccess(List<ChatRoom> chatRooms) {
                        if (chatRooms != null) {
                            // Tag results reuse getChatRoomList, so the view cannot tell which of
                            // the two queries produced a list.
                            mView.getChatRoomList(page, chatRooms);
                        }
                    }
                }));
    }
}
