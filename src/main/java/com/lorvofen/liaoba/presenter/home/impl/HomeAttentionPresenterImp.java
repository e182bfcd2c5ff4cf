/*
 * Feeds three room lists to the attention view, my rooms, followed rooms and joined rooms, either
 * one list per request or all three from a single combined request. The single-list loads echo the
 * caller's page back to the view, while the combined load reports followed and joined rooms as
 * page 1. createRoom asks the model to create a room, toasts on success and then reloads the
 * my-rooms list. Every request is subscribed at once and registered through addSubscribe.
 */
package com.lorvofen.liaoba.presenter.home.impl;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.bean.HomeAttentionBean;
import com.lorvofen.liaoba.presenter.home.interfaces.HomeAttentionContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

import java.util.List;

public class HomeAttentionPresenterImp extends HomeAttentionContract.Presenter {

    @Override
    public void getChatRoomOfMy() {
        addSubscribe((mModel).getChatRoomOfMy(mContext)
                .subscribe(new RxSubscriber<List<ChatRoom>>() {
                    @Override
                    protected void onError(ResponseThrowable error) {
                        // Errors reach the user here, in createRoom and in the follow and join
                        // loads; the combined load ignores them.
                        mView.showErrorWithStatus(error.message);
                    }

                    @Override
                    public void onSuccess(List<ChatRoom> chatRooms) {
                        // Unlike the combined load, this list is passed on without a null check.
                        mView.getChatRoomOfmy(chatRooms);
                    }
                }));
    }

    @Override
    public void getChatRoomOfFollow(int page) {
        addSubscribe((mModel).getChatRoomOfFollow(mContext, page)
                .subscribe(new RxSubscriber<List<ChatRoom>>() {
                    @Override
                    protected void onError(ResponseThrowable error) {
                        mView.showErrorWithStatus(error.message);
                    }

                    @Override
                    public void onSuccess(List<ChatRoom> chatRooms) {
                        // The page the caller asked for is returned with the list unchanged.
                        mView.getChatRoomOfFollow(page,chatRooms);
                    }
                }));
    }

    @Override
    public void getChatRoomOfJoin(int page) {
        addSubscribe((mModel).getChatRoomOfJoin(mContext, page)
                .subscribe(new RxSubscriber<List<ChatRoom>>() {
                    @Override
                    protected void onError(ResponseThrowable error) {
                        mView.showErrorWithStatus(error.message);
                    }

                    @Override
                    public void onSuccess(List<ChatRoom> chatRooms) {
                        mView.getChatRoomOfJoin(page,chatRooms);
                    }
                }));
    }

    @Override
    public void createRoom() {
        addSubscribe((mModel).createRoom(mContext)
                .subscribe(new RxSubscriber<ChatRoom>() {
                    @Override
                    protected void onError(ResponseThrowable error) {
                        mView.showErrorWithStatus(error.message);
                    }

                    @Override
                    public void onSuccess(ChatRoom chatRoom) {
                        // The created ChatRoom in the reply is not used; the toast text comes from
                        // a string resource.
                        LogUtil.toast(mContext,R.string.chat_room_create_success);
                        // The reload is a second request whose result arrives through
                        // getChatRoomOfmy and whose failure is shown like any other my-rooms
                        // error.
                        getChatRoomOfMy();
                    }
                }));
    }

    //获取全部聊天房间   （我的房间，关注的房间，加入的房间）
    @Override
    public void getAllChatRoomOfMy() {
        addSubscribe((mModel).getAllChatRoomOfMy(mContext)
                .subscribe(new RxSubscriber<HomeAttentionBean>(){

                    @Override
                    protected void onError(ResponseThrowable error) {

                    }

                    @Override
                    public void onSuccess(HomeAttentionBean bean) {
                        // Each of the three lists is forwarded only when non-null, so a missing
                        // part leaves that callback uncalled while the others still run.
                        if (bean != null){
                            if (bean.getMy_room() != null){
                                mView.getChatRoomOfmy(bean.getMy_room());
                            }

                            if (bean.getFollow_room() != null){
                                // The combined reply is treated as the first page, so page 1 is
                                // fixed here for followed and joined rooms; only the single-list
                                // loads can ask for another page.
                                mView.getChatRoomOfFollow(1,bean.getFollow_room());
                            }

                            if (bean.getMember_room() != null){
                                mView.getChatRoomOfJoin(1,bean.getMember_room());
                            }
                        }
                    }
                }));
    }
}
