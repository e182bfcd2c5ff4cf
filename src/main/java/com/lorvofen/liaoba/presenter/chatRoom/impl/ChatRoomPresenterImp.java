/*
 * Turns chat-room actions into requests on mModel and routes each reply to mView. Every method
 * except downSeat subscribes an RxSubscriber to the model's observable and hands the subscription
 * to addSubscribe. Each onSuccess forwards the payload to a view callback, and each onError either
 * reports the failure or does nothing. Admin actions report through showSuccess and showError with
 * one integer code per action. Three of them also send a role-change message through the
 * ChatRoomManager singleton, and setRoomPassword also writes the new password into the manager's
 * cached room info.
 */
package com.lorvofen.liaoba.presenter.chatRoom.impl;

import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomMessage;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomUser;
import com.lorvofen.liaoba.bean.chatRoom.OnlineBean;
import com.lorvofen.liaoba.presenter.chatRoom.interfaces.ChatRoomContract;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;
import com.lorvofen.liaoba.view.chatRoom.manager.UserPermission;
import com.lorvofen.liaoba.view.chatRoom.utils.ChatRoomMessagesUtils;
import com.lorvofen.liaoba.view.chatRoom.utils.ChatRoomRequestUtils;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

import java.util.List;

public class ChatRoomPresenterImp extends ChatRoomContract.Presenter {
    @Override
    public void joinRoom(String roomId, String password) {
        // A successful join hands the ChatRoom to getRoomInfo, and a failed join is reported with
        // code 1, the only code used for joining.
        addSubscribe(mModel.joinRoom(mContext, roomId, password).subscribe(new RxSubscriber<ChatRoom>() {
            @Override
            public void onSuccess(ChatRoom chatRoom) {
                mView.getRoomInfo(chatRoom);
            }

            @Override
            protected void onError(ResponseThrowable throwable) {
                mView.showError(1, throwable.message);
            }
        }));
    }

    @Override
    public void refreshRoomInfo(String roomId) {
        // Unlike joinRoom, the refreshed room goes to mView.refreshRoomInfo rather than
        // getRoomInfo, and a failure makes no view call.
        addSubscribe(mModel.refreshRoomInfo(mContext, roomId).subscribe(new RxSubscriber<ChatRoom>() {
            @Override
            public void onSuccess(ChatRoom chatRoom) {
                mView.refreshRoomInfo(chatRoom);
            }

            @Override
            protected void onError(ResponseThrowable throwable) {

            }
        }));
    }

    @Override
    public void getOnlineList(String roomId, List<String> exclude) {
        addSubscribe(mModel.getOnlineList(mContext, roomId, exclude).subscribe(new RxSubscriber<OnlineBean>() {
            @Override
            public void onSuccess(OnlineBean onlineBean) {
                // The user list is forwarded only when it is non-null, while the online count is
                // forwarded on every success, so a reply without a list still updates the count.
                if (onlineBean.getList() != null)
                    mView.getOnlineList(onlineBean.getList());
                mView.getOnlineNum(onlineBean.getOnline_num());
            }

            @Override
            protected void onError(ResponseThrowable throwable) {

            }
        }));
    }

    @Override
    public void getFingerGuessingHistory(String roomId) {
        addSubscribe(mModel.getFingerGuessingHistory(mContext, roomId).subscribe(new RxSubscriber<List<ChatRoomMessage>>() {
            @Override
            public void onSuccess(List<ChatRoomMessage> messages) {
                // A null history list makes no view call, and a failed request makes none either.
                if (messages != null)
                    mView.getFingerGuessingHistory(messages);
            }

            @Override
            protected void onError(ResponseThrowable throwable) {

            }
        }));
    }

    @Override
    public void levelRoom(String roomId) {
        // Both callbacks are empty, so neither success nor failure of leaving reaches the view.
        addSubscribe(mModel.levelRoom(mContext, roomId).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable throwable) {

            }

            @Override
            public void onSuccess(String result) {

            }
        }));
    }

    @Override
    public void upSeat(String roomId, int position) {
        addSubscribe(mModel.upSeat(mContext, roomId, position).subscribe(new RxSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                // The view receives the requested position minus one, so upSeat(roomId, 3) reports
                // seat index 2 after the model call succeeds.
                mView.onUserUpSeat(position - 1);
            }

            @Override
            protected void onError(ResponseThrowable throwable) {

            }
        }));
    }

    @Override
    public void downSeat(String roomId) {
        // The request goes straight to ChatRoomRequestUtils instead of mModel, so nothing is
        // registered with addSubscribe and this presenter makes no view call for the result.
        ChatRoomRequestUtils.downSeat(mContext, roomId);
    }

    @Override
    public void roomAttention(String roomId, int showAttentionType) {
        addSubscribe(mModel.roomAttention(mContext, roomId, showAttentionType).subscribe(new RxSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                // Code 2 marks the attention result; showAttentionType only goes to the model and
                // is not used when the reply arrives.
                mView.showSuccess(2, s);
            }

            @Override
            protected void onError(ResponseThrowable throwable) {

            }
        }));
    }

    @Override
    public void authSetAdmin(String roomId, String targetId, String name) {
        addSubscribe(mModel.authSetAdmin(mContext, roomId, targetId).subscribe(new RxSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                // Code 3 is shared by authSetAdmin, authSetMember and authCancel, so the view
                // cannot tell from the code alone which of the three finished.
                mView.showSuccess(3, s);
                // The role-change message for targetId and name with ADMIN is sent only when
                // isChatRoomNotEmpty returns true; otherwise only the view is told.
                if (ChatRoomManager.getInstance().isChatRoomNotEmpty())
                    ChatRoomManager.getInstance().sendMessage(ChatRoomMessagesUtils.getRoomRoleChangeMessage(targetId, name, UserPermission.ADMIN));
            }

            @Override
            protected void onError(ResponseThrowable throwable) {
                mView.showError(3, throwable.message);
            }
        }));
    }

    @Override
    public void authSetMember(String roomId, String targetId, String name) {
        addSubscribe(mModel.authSetMember(mContext, roomId, targetId).subscribe(new RxSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                mView.showSuccess(3, s);
                // Same flow as authSetAdmin, but the message carries MEMBER as the new role.
                if (ChatRoomManager.getInstance().isChatRoomNotEmpty())
                    ChatRoomManager.getInstance().sendMessage(ChatRoomMessagesUtils.getRoomRoleChangeMessage(targetId, name, UserPermission.MEMBER));
            }

            @Override
            protected void onError(ResponseThrowable throwable) {
                mView.showError(3, throwable.message);
            }
        }));
    }

    @Override
    public void authCancel(String roomId, String targetId, String name) {
        addSubscribe(mModel.authCancel(mContext, roomId, targetId).subscribe(new RxSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                mView.showSuccess(3, s);
                // Same flow again; cancelling a role sends TOURIST as the new role.
                if (ChatRoomManager.getInstance().isChatRoomNotEmpty())
                    ChatRoomManager.getInstance().sendMessage(ChatRoomMessagesUtils.getRoomRoleChangeMessage(targetId, name, UserPermission.TOURIST));
            }

            @Override
            protected void onError(ResponseThrowable throwable) {
                mView.showError(3, throwable.message);
            }
        }));
    }

    @Override
    public void killOutOfRoom(String roomId,ChatRoomUser chatRoomUser, long timeStamp) {
        addSubscribe(mModel.killOutOfRoom(mContext, roomId,chatRoomUser, timeStamp).subscribe(new RxSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                // The view gets back the same ChatRoomUser that was passed in, not data from the
                // reply; timeStamp only goes to the model, and failures use code 4.
                mView.killOutOfRoomSuccess(chatRoomUser);
            }

            @Override
            protected void onError(ResponseThrowable throwable) {
                mView.showError(4, throwable.message);
            }
        }));
    }

    @Override
    public void setRoomPassword(String roomId, String password) {
        addSubscribe(mModel.setRoomPassword(mContext, roomId, password).subscribe(new RxSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                // Code 5 marks success, and when isChatRoomNotEmpty is true the cached room info
                // takes the same password string, so later reads of getRoomInfo() see it without a
                // refresh.
                mView.showSuccess(5, s);
                if (ChatRoomManager.getInstance().isChatRoomNotEmpty())
                    ChatRoomManager.getInstance().getRoomInfo().setPassword(password);
            }

            @Override
            protected void onError(ResponseThrowable throwable) {
                // Failure here goes through showErrorWithStatus with the message alone instead of
                // a numbered showError.
                mView.showErrorWithStatus(throwable.message);
            }
        }));
    }

    @Override
    public void roomClosure(String roomId) {
        addSubscribe(mModel.roomClosure(mContext, roomId).subscribe(new RxSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                // Codes 6, 7 and 8 belong to closure, put-to-first and super lock, and each of
                // these three reports success and failure with the same code.
                mView.showSuccess(6, s);
            }

            @Override
            protected void onError(ResponseThrowable throwable) {
                mView.showError(6, throwable.message);
            }
        }));
    }

    @Override
    public void roomPutToFirst(String roomId) {
        addSubscribe(mModel.roomPutToFirst(mContext, roomId).subscribe(new RxSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                mView.showSuccess(7, s);
            }

            @Override
            protected void onError(ResponseThrowable throwable) {
                mView.showError(7, throwable.message);
            }
        }));
    }

    @Override
    public void roomSuperLock(String roomId) {
        addSubscribe(mModel.roomSuperLock(mContext, roomId).subscribe(new RxSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                mView.showSuccess(8, s);
            }

            @Override
            protected void onError(ResponseThrowable throwable) {
                mView.showError(8, throwable.message);
            }
        }));
    }
}
