/*
 * Presenter for a chat room's blacklist: getBlackList loads blocked members page by page, and
 * removeBlackList removes one of them. Each method asks mModel for an observable, subscribes an
 * RxSubscriber that forwards the result to mView, and passes the subscription to addSubscribe.
 */
package com.lorvofen.liaoba.presenter.chatRoom.impl;

import com.lorvofen.liaoba.bean.BlackMember;
import com.lorvofen.liaoba.presenter.chatRoom.interfaces.ChatRoomBlackListContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

import java.util.List;

public class ChatRoomBlackListPresenterImp extends ChatRoomBlackListContract.Presenter{
    @Override
    public void getBlackList(String roomId, final int page) {
        // page is final so the success callback can echo it back, telling the view which page the
        // returned list belongs to.
        addSubscribe(mModel.getBlackList(mContext,roomId,page)
                .subscribe(new RxSubscriber<List<BlackMember>>() {
                    @Override
                    protected void onError(ResponseThrowable t) {

                    }

                    @Override
                    public void onSuccess(List<BlackMember> list) {
                        mView.getBlackList(page,list);
                    }
                }));
    }

    @Override
    public void removeBlackList(final int position, String roomId, final String target_id) {
        addSubscribe(mModel.removeBlackList(mContext,roomId,target_id)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onError(ResponseThrowable t) {
                        mView.showErrorWithStatus(t.message);
                    }

                    @Override
                    public void onSuccess(String s) {
                        // position and target_id are handed back on success so the view can update
                        // the matching row; the server's reply string is not read.
                        mView.removeBlackList(position,target_id);
                    }
                }));
    }
}
