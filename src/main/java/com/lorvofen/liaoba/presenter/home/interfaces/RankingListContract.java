/*
 * Declares the contract for a ranking list. The Presenter passes a load type and a ranking type to
 * the Model, which returns an RxJava Observable of Rankings. The View has separate callbacks for
 * the top three entries and for the rest of the list.
 */
package com.lorvofen.liaoba.presenter.home.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.Rankings;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface RankingListContract {
    interface View extends BaseView{
        /**
         * Takes no loadType, unlike getRankingList.
         */
        void getTop3(List<Rankings> rankings);
        void getRankingList(int loadType, List<Rankings> rankings);
    }

    abstract class Presenter extends BasePresenter<View, Model>{
        public abstract void getRankingList(int loadType, int type);
    }

    interface Model extends BaseModel{
        /**
         * Both integers from the Presenter are passed on unchanged in name.
         */
        Observable<List<Rankings>> getRankingList(Context context, int loadType, int type);
    }
}
