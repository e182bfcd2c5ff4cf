/*
 * Pages through a list of BlackMember entries and removes members from it. getBlackList forwards
 * each page together with its page number. removeBlackList echoes the list position and user id
 * back to the view once the model call succeeds. Both run through model Observables registered
 * with addSubscribe.
 */
package com.lorvofen.liaoba.presenter.mine.impl;

import com.lorvofen.liaoba.bean.BlackMember;
import com.lorvofen.liaoba.presenter.mine.interfaces.PersonBlackListContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

import java.util.List;

public class PersonBlackListPresenterImp extends PersonBlackListContract.Presenter {
    @Override
    public void getBlackList(int page) {
        addSubscribe(
                mModel.getBlackList(mContext, page)
                        .subscribe(new RxSubscriber<List<BlackMember>>() {
                            @Override
                            public void onSuccess(List<BlackMember> blackMemberList) {
                                // A failed page load calls nothing on the view, so the view keeps
                                // its current list.
                                mView.getBlackList(page, blackMemberList);
                            }

                            @Override
                            protected void onError(ResponseThrowable e) {
                            }
                        })
        );

    }

    @Override
    public void removeBlackList(final int position, String userId) {

        addSubscribe(
                mModel.removeBlackList(mContext, userId)
                        .subscribe(new RxSubscriber<String>() {

                            @Override
                            public void onSuccess(String s) {
                                mView.removeBlackList(position, userId);
                            }

                            @Override
                            protected void onError(ResponseThrowable e) {
                                mView.showErrorWithStatus(e.message);
                            }
                        })
        );

    }
}
