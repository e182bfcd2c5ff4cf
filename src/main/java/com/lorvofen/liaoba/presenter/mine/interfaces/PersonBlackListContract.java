/*
 * MVP contract for a paged blacklist and for removing members from it. Pages are numbered by an
 * int that is passed to the Model and handed back to the View with each list.
 */
package com.lorvofen.liaoba.presenter.mine.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.BlackMember;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface PersonBlackListContract {

    interface Model extends BaseModel {

        Observable<List<BlackMember>> getBlackList(Context context, int page);

        Observable<String> removeBlackList(Context context, String userId);
    }

    interface View extends BaseView {

        void getBlackList(int page, List<BlackMember> list);

        void removeBlackList(int position, String msg);
    }

    abstract class Presenter extends BasePresenter<View,Model> {

        public abstract void getBlackList(int page);

        /**
         * position has no Model counterpart and appears again only in the View's removeBlackList,
         * alongside the reply message.
         */
        public abstract void removeBlackList(int position,String userId);
    }
}
