/*
 * Ties the feedback screen's view, presenter and model together: the presenter is a BasePresenter
 * over this View and Model, calls the Model's two Observable-returning requests with a Context,
 * and answers through the View's two callbacks. getFeedBackList receives the loaded types, while
 * feedBackSuccess carries no data.
 */
package com.lorvofen.liaoba.presenter.common.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.FeedBackType;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface FeedBackContract {

    interface View extends BaseView {
        void feedBackSuccess();

        void getFeedBackList(List<FeedBackType> feedBackTypes);
    }

    abstract class Presenter extends BasePresenter<View,Model> {

        public abstract void getFeedBackList(String language);

        public abstract void toFeedBack(String type, String feedBackContent, String contrast, String imgStr1, String imgStr2, String imgStr3);
    }

    interface Model extends BaseModel {
        Observable<List<FeedBackType>> getFeedBackList(Context context,String language);

        Observable<String> toFeedBack(Context mContext, String type, String feedBackContent, String contrast, String imgStr1, String imgStr2, String imgStr3);
    }
}
