/*
 * Submits the current user's finger choice against an existing finger-guessing challenge and
 * announces the outcome in the room. The model is called with the challenge id taken from
 * mergeData and with finger_id. On success the result's winner id is compared with the loser id,
 * the current user's id and greetUser's id, in that order, to choose which chat message to send.
 * When the winner is the current user or greetUser, a GiftGiveResult is attached to mergeData
 * before the message is built, so the caller's mergeData object carries it afterwards.
 */
package com.lorvofen.liaoba.presenter.chatRoom.impl;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomMessage;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomUser;
import com.lorvofen.liaoba.bean.chatRoom.FingerGuessingVsResult;
import com.lorvofen.liaoba.bean.chatRoom.GiftGiveResult;
import com.lorvofen.liaoba.common.base.BaseApplication;
import com.lorvofen.liaoba.common.utils.StringFormatUtils;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.presenter.chatRoom.interfaces.FingerGuessingVsDialogContract;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;
import com.lorvofen.liaoba.view.chatRoom.utils.ChatRoomMessagesUtils;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

public class FingerGuessingVsPresenterImp extends FingerGuessingVsDialogContract.Presenter {
    @Override
    public void toFingerPk(String roomId,int finger_id, ChatRoomMessage.FingerGuessing mergeData, ChatRoomUser greetUser) {
        addSubscribe(mModel.toFingerPk(mContext, roomId, mergeData.getId(), finger_id).subscribe(new RxSubscriber<FingerGuessingVsResult>() {
            @Override
            public void onSuccess(FingerGuessingVsResult fingerGuessingVsResult) {
                // Messages are sent only when the manager singleton and its getCf() value are
                // non-null, but mView.getFingerVsResult below runs either way.
                if (ChatRoomManager.getInstance() != null && ChatRoomManager.getInstance().getCf() != null) {
                    // Equal winner and loser ids are checked before the id comparisons and send
                    // the win-result message with the chat_room_finger_result2 text naming
                    // greetUser; no GiftGiveResult is attached in this case.
                    if (fingerGuessingVsResult.getWinner().equals(fingerGuessingVsResult.getLoser())) {
                        ChatRoomManager.getInstance().sendMessage(ChatRoomMessagesUtils.getFingerGuessingWinResultMessage(mergeData, fingerGuessingVsResult, StringFormatUtils.format(R.string.chat_room_finger_result2, greetUser.getName())));
                    } else if (fingerGuessingVsResult.getWinner().equals(Util.getId())) {
                        // When the current user wins, the GiftGiveResult lists greetUser's name
                        // and avatar first, the current user's name third, then the gift number,
                        // thumbnail and big effect from mergeData.
                        GiftGiveResult result = new GiftGiveResult(greetUser.getName(),
                                greetUser.getAvatar(),
                                Util.getUserName(),
                                mergeData.getGift_number(),
                                mergeData.getGift_thumb(),
                                mergeData.getBig_effect());
                        mergeData.setGiftGiveResult(result);
                        ChatRoomManager.getInstance().sendMessage(ChatRoomMessagesUtils.getFingerGuessingWinResultMessage(mergeData, fingerGuessingVsResult, StringFormatUtils.format(R.string.chat_room_finger_result1, greetUser.getName())));
                    } else if (fingerGuessingVsResult.getWinner().equals(greetUser.getId())) {
                        // When greetUser wins the order flips: the current user's name and avatar
                        // come first and greetUser's name third, and the loss message uses result1
                        // formatted with the current user's name.
                        GiftGiveResult result = new GiftGiveResult(Util.getUserName(),
                                Util.getUserAvatar(),
                                greetUser.getName(),
                                mergeData.getGift_number(),
                                mergeData.getGift_thumb(),
                                mergeData.getBig_effect());
                        mergeData.setGiftGiveResult(result);
                        ChatRoomManager.getInstance().sendMessage(ChatRoomMessagesUtils.getFingerGuessingLosMessage(mergeData, fingerGuessingVsResult, StringFormatUtils.format(R.string.chat_room_finger_result1, Util.getUserName()), greetUser));
                    }
                }
                // If the winner matches none of the three ids, no chat message is sent and only
                // the view is updated.
                mView.getFingerVsResult(fingerGuessingVsResult);
            }

            @Override
            protected void onError(ResponseThrowable throwable) {
                // Failures are shown as a toast through the application instance rather than
                // through mView.
                LogUtil.toast(BaseApplication.getInstance(), throwable.message);
            }
        }));
    }
}
