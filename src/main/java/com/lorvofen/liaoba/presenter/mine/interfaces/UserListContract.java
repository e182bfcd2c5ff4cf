/*
 * Contract for loading one page of users of a given type. The model returns the page as an rx
 * Observable, and the view receives the page number along with the list, so it knows which page
 * arrived.
 */
package com.lorvofen.liaoba.presenter.mine.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.User;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface UserListContract {
    interface Model extends BaseModel {
        Observable<List<User>> getDataList(Context context, int page, String type);
    }

    interface View extends BaseView {
        void getDataList(int page, List<User> data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getDataList(int page, String type);
    }
}
