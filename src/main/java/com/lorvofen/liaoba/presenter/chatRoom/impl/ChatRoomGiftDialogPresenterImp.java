/*
 * Supports the chat room gift dialog with three independent requests: the gift list, giving a gift
 * to a target user, and the current user's credit. Each subscribes to an mModel observable,
 * forwards the result to mView and registers the subscription via addSubscribe.
 */
package com.lorvofen.liaoba.presenter.chatRoom.impl;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.bean.Gift;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.bean.chatRoom.GiftGiveResult;
import com.lorvofen.liaoba.common.base.BaseApplication;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.presenter.chatRoom.interfaces.ChatRoomGiftDialogContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

import java.util.List;

public class ChatRoomGiftDialogPresenterImp extends ChatRoomGiftDialogContract.Presenter {
    @Override
    public void getGiftList() {
        addSubscribe(mModel.getGiftList(mContext)
                .subscribe(new RxSubscriber<List<Gift>>() {
                    @Override
                    protected void onError(ResponseThrowable t) {

                    }

                    @Override
                    public void onSuccess(List<Gift> list) {
                        mView.getGiftList(list);
                    }
                }));
    }

    @Override
    public void GiftGive(String roomId, String targetId, final Gift gift, final int giftNumber) {
        // Only the gift id goes to the server. The whole Gift object and giftNumber are final so
        // the success callback can hand them back to the view alongside the result.
        addSubscribe(mModel.giftGive(mContext,roomId,targetId,gift.getId(),giftNumber)
                .subscribe(new RxSubscriber<GiftGiveResult>() {
                    @Override
                    public void onSuccess(GiftGiveResult giftGiveResult) {
                        mView.GiftGibeResult(giftGiveResult,gift,giftNumber);
                    }

                    @Override
                    protected void onError(ResponseThrowable t) {
                        // Errors are toasted through the application instance rather than
                        // mContext.
                        LogUtil.toast(BaseApplication.getInstance(), t.message);
                    }
                }));
    }

    @Override
    public void getCredit() {
        // Credit is fetched for the id returned by Util.getId(), and only getCredit1() of the
        // returned User reaches the view.
        addSubscribe(mModel.getCredit(mContext, Util.getId())
                .subscribe(new RxSubscriber<User>() {
                    @Override
                    protected void onError(ResponseThrowable t) {

                    }

                    @Override
                    public void onSuccess(User user) {
                        mView.getCredit(user.getCredit1());
                    }
                }));
    }
}
