/*
 * Drives the chat room member list: it loads members page by page, gives up a role in the room,
 * and cancels a member's authorization. Each call subscribes to an mModel observable, routes
 * results to mView and registers the subscription through addSubscribe. The two changing calls
 * report failure with showErrorWithStatus and success with the shared action_success_tips toast.
 */
package com.lorvofen.liaoba.presenter.chatRoom.impl;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomOnlineMember;
import com.lorvofen.liaoba.presenter.chatRoom.interfaces.ChatRoomMemberListContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

import java.util.List;

public class ChatRoomMemberListPresenterImp extends ChatRoomMemberListContract.Presenter{
    @Override
    public void getMemberList(String roomId, final int page) {
        addSubscribe(mModel.getMemberList(mContext,roomId,page)
                .subscribe(new RxSubscriber<List<ChatRoomOnlineMember>>() {
                    @Override
                    protected void onError(ResponseThrowable t) {

                    }

                    @Override
                    public void onSuccess(List<ChatRoomOnlineMember> chatRoomOnlineMemberList) {
                        // page is passed back with the list so the view knows which page the
                        // members belong to.
                        mView.getMemberList(page,chatRoomOnlineMemberList);
                    }
                }));
    }

    @Override
    public void giveUpRole(String roomId) {
        addSubscribe(mModel.giveUpRole(mContext,roomId)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onError(ResponseThrowable t) {
                        mView.showErrorWithStatus(t.message);
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The view is updated first and the toast shown after; authCancel below
                        // does these two steps in the reverse order.
                        mView.giveUprole();
                        LogUtil.toast(mContext, R.string.action_success_tips);
                    }
                }));
    }

    @Override
    public void authCancel(String roomId, final String uid,final int pos) {
        addSubscribe(mModel.authCancel(mContext,roomId,uid)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onError(ResponseThrowable t) {
                        mView.showErrorWithStatus(t.message);
                    }

                    @Override
                    public void onSuccess(String s) {
                        LogUtil.toast(mContext, R.string.action_success_tips);
                        // uid and pos are echoed back so the view can locate and update the
                        // affected row.
                        mView.cancelAuth(uid,pos);
                    }
                }));

    }
}
