/*
 * Passes the feedback screen's two requests to the model and routes the replies to the view:
 * loading the feedback types for a language, and submitting an entry made of a type, text, a
 * contrast value and three image strings. Each model Observable is subscribed straight away and
 * its subscription handed to addSubscribe.
 */
package com.lorvofen.liaoba.presenter.common.impl;

import com.lorvofen.liaoba.bean.FeedBackType;
import com.lorvofen.liaoba.presenter.common.interfaces.FeedBackContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

import java.util.List;

public class FeedBackPresenterImp extends FeedBackContract.Presenter {

    @Override
    public void getFeedBackList(String language) {
        addSubscribe(mModel.getFeedBackList(mContext,language)
                .subscribe(new RxSubscriber<List<FeedBackType>>() {
                    @Override
                    protected void onError(ResponseThrowable error) {

                    }

                    @Override
                    public void onSuccess(List<FeedBackType> feedBackTypes) {
                        // A null list is dropped here, so the view only receives non-null lists,
                        // though they may be empty.
                        if (feedBackTypes != null){
                            mView.getFeedBackList(feedBackTypes);
                        }
                    }
                }));
    }

    @Override
    public void toFeedBack(String type, String feedBackContent, String contrast, String imgStr1, String imgStr2, String imgStr3) {
        addSubscribe(mModel.toFeedBack(mContext,type,feedBackContent,contrast,imgStr1,imgStr2,imgStr3)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onError(ResponseThrowable error) {
                        mView.showErrorWithStatus(error.message);
                    }

                    @Override
                    public void onSuccess(String s) {
                        mView.feedBackSuccess();
                    }
                }));
    }
}
