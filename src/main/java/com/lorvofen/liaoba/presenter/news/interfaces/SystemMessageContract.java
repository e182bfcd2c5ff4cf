/*
 * Contract for system messages. The model loads one page of messages or the unread data as rx
 * Observables given a Context, and the presenter requests them without one and hands each result
 * to the view's matching callback.
 */
package com.lorvofen.liaoba.presenter.news.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.news.MessageNoRead;
import com.lorvofen.liaoba.bean.news.SystemMessage;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface SystemMessageContract {
    interface Model extends BaseModel {
        Observable<List<SystemMessage>> getMessageList(Context context, int page);

        Observable<MessageNoRead> getNoReadMessage(Context context);
    }

    interface View extends BaseView {
        void getSystemMessageList(int page, List<SystemMessage> data);

        void getNoReadMessage(MessageNoRead data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getMessageList(int page);

        public abstract void getNoReadMessage();
    }
}
