/*
 * MVP contract for tasks and sign-in, implemented by TaskPresenterImp. The Model returns rx
 * Observables for the task list, the sign-in count, a sign-in and a reward claim, and the View
 * receives their results.
 */
package com.lorvofen.liaoba.presenter.mine.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.TaskBean;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface TasksContract {

    /**
     * Action code passed as the first argument of View.actionSuccess after a sign-in.
     * ACTION_GET_REWARD marks a claimed reward, so the view can branch on that argument.
     */
    int ACTION_SIGN=1;

    int ACTION_GET_REWARD=2;

    interface Model extends BaseModel{

        Observable<List<TaskBean>> getTaskList(Context context);

        Observable<String> getSignNumber(Context context);

        Observable<Integer> toSign(Context context);

        Observable<String> toGetReward(Context context,String tag);
    }

    interface View extends BaseView{

        public void getTaskList(List<TaskBean> list);

        void getSignNumber(int number);

        void actionSuccess(int action,String msg,String tag);
    }

    abstract class Presenter extends BasePresenter<View,Model>{

        public abstract void getTaskList();

        public abstract void getSignNumber();

        public abstract void toSign();

        public abstract void toGetReward(TaskBean bean);
    }
}
