/*
 * Runs paged text searches for chat rooms or for users and returns each page to the view with its
 * page number. Both searches tell the view a search has started and show failures as an error
 * message.
 */
package com.lorvofen.liaoba.presenter.home.impl;

import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.presenter.home.interfaces.SearchContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

import java.util.List;

public class SearchPresenterImp extends SearchContract.Presenter {

    @Override
    public void searchChatRoom(int page, String text) {
        addSubscribe((mModel).searchChatRoom(mContext,page,text)
                .subscribe(new RxSubscriber<List<ChatRoom>>() {
                    @Override
                    protected void onError(ResponseThrowable error) {
                        mView.showErrorWithStatus(error.message);
                    }

                    @Override
                    public void onSuccess(List<ChatRoom> chatRooms) {
                     // The list is passed on without a null check, together with the requested
                     // page.
                     mView.getChatRoomList(page,chatRooms);
                    }

                    @Override
                    public void onStart() {
                        // super.onStart() is kept so the base subscriber's own start step still
                        // runs before onStartSearch.
                        super.onStart();
                        mView.onStartSearch();
                    }
                }));
    }

    @Override
    public void searchUser(int page, String text) {
        addSubscribe((mModel).searchUser(mContext,page,text)
                .subscribe(new RxSubscriber<List<User>>() {
                    @Override
                    protected void onError(ResponseThrowable error) {
                        mView.showErrorWithStatus(error.message);
                    }

                    @Override
                    public void onSuccess(List<User> users) {
                        // Users go to a separate callback, getUserList, with the page echoed back.
                        mView.getUserList(page,users);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Both searches share onStartSearch, so the view gets the same start
                        // signal for rooms and for users.
                        mView.onStartSearch();
                    }
                }));
    }
}
