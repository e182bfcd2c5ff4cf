/*
 * Loads paged room lists for three kinds of rooms through getFingerChatRoom, getRedPacketChatRoom
 * and getStarChatRoomList. The first two replies are TypeOfChatRoom beans that carry a game record
 * besides the room list; the record is shown only on page 1, and both kinds send it to the same
 * getGameRecord callback. All three deliver rooms through getChatRoomList with the requested page,
 * and none reports failures to the view.
 */
package com.lorvofen.liaoba.presenter.home.impl;

import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.model.home.bean.TypeOfChatRoom;
import com.lorvofen.liaoba.presenter.home.interfaces.TypeOfChatRoomListContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

import java.util.List;

public class TypeOfChatRoomListPresenterImp extends TypeOfChatRoomListContract.Presenter {

    @Override
    public void getFingerChatRoom(int page) {
        addSubscribe((mModel).getFingerChatRoom(mContext,page)
                .subscribe(new RxSubscriber<TypeOfChatRoom>() {
                    @Override
                    protected void onError(ResponseThrowable error) {

                    }

                    @Override
                    public void onSuccess(TypeOfChatRoom typeOfChatRoom) {
                        // The game record is only looked at for page 1; later pages skip it even
                        // if the reply includes one.
                        if (page == 1 && typeOfChatRoom.getFiger_guessing_record() != null){
                            mView.getGameRecord(typeOfChatRoom.getFiger_guessing_record());
                        }
                        if (typeOfChatRoom.getRoom_list() != null){
                            mView.getChatRoomList(page,typeOfChatRoom.getRoom_list());
                        }
                    }
                }));
    }

    @Override
    public void getRedPacketChatRoom(int page) {
        addSubscribe((mModel).getRedPacketChatRoom(mContext,page)
                .subscribe(new RxSubscriber<TypeOfChatRoom>() {
                    @Override
                    protected void onError(ResponseThrowable error) {

                    }

                    @Override
                    public void onSuccess(TypeOfChatRoom typeOfChatRoom) {
                        // Same page-1 rule as the finger load, but reading getRed_packet_record
                        // instead.
                        if (page == 1 && typeOfChatRoom.getRed_packet_record() != null){
                            mView.getGameRecord(typeOfChatRoom.getRed_packet_record());
                        }
                        if (typeOfChatRoom.getRoom_list() != null){
                            mView.getChatRoomList(page,typeOfChatRoom.getRoom_list());
                        }
                    }
                }));
    }

    @Override
    public void getStarChatRoomList(int page) {
        // The star load gets a plain room list, so it has no record step.
        addSubscribe((mModel).getStarChatRoomList(mContext,page)
                .subscribe(new RxSubscriber<List<ChatRoom>>() {
                    @Override
                    protected void onError(ResponseThrowable error) {

                    }

                    @Override
                    public void onSuccess(List<ChatRoom> chatRooms) {
                        // The list is forwarded without a null check, unlike the other two loads.
                        mView.getChatRoomList(page,chatRooms);
                    }
                }));
    }
}
