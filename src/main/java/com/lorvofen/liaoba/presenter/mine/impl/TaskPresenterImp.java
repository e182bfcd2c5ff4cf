/*
 * Loads the task list and the sign-in count, performs a sign-in and claims a task reward. Each
 * call subscribes to an Observable from the inherited mModel, passing mContext, and hands the
 * subscription to addSubscribe. Results go to mView. Sign-in and reward results both arrive
 * through actionSuccess, told apart by TasksContract.ACTION_SIGN and ACTION_GET_REWARD. The two
 * loads give the view nothing on failure, while the two actions show the error message.
 */
package com.lorvofen.liaoba.presenter.mine.impl;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.TaskBean;
import com.lorvofen.liaoba.common.utils.StringFormatUtils;
import com.lorvofen.liaoba.presenter.mine.interfaces.TasksContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

import java.util.List;

public class TaskPresenterImp extends TasksContract.Presenter {

    @Override
    public void getTaskList() {
        addSubscribe(mModel.getTaskList(mContext)
                .subscribe(new RxSubscriber<List<TaskBean>>() {
                    @Override
                    public void onSuccess(List<TaskBean> tasks) {
                        // A null list is dropped, so the view only gets a real list; an empty list
                        // still goes through.
                        if (tasks!=null){
                            mView.getTaskList(tasks);
                        }
                    }

                    @Override
                    protected void onError(ResponseThrowable ex) {

                    }
                }));
    }


    @Override
    public void getSignNumber() {
        addSubscribe(mModel.getSignNumber(mContext)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Null or empty text skips the view. Otherwise trim strips any padding, so
                        // " 7 " parses to 7, and the rest must be a plain decimal integer for
                        // Integer.valueOf to succeed.
                        if (s!=null&&!s.isEmpty())
                            mView.getSignNumber(Integer.valueOf(s.trim()));
                    }

                    @Override
                    protected void onError(ResponseThrowable ex) {
                        //ignore
                    }
                }));
    }

    @Override
    public void toSign() {
        addSubscribe(mModel.toSign(mContext)
                .subscribe(new RxSubscriber<Integer>() {
                    @Override
                    public void onSuccess(Integer s) {
                        // String concatenation turns the Integer result into the message, so 3
                        // becomes "3". The tag is empty because a sign-in concerns no particular
                        // task.
                        mView.actionSuccess(TasksContract.ACTION_SIGN,""+s,"");
                    }

                    @Override
                    protected void onError(ResponseThrowable ex) {
                        mView.showErrorWithStatus(ex.message);
                    }
                }));
    }

    @Override
    public void toGetReward(TaskBean bean) {
        // bean is read here, before subscribing, so it must not be null; its task_type is sent as
        // the model's tag.
        addSubscribe(mModel.toGetReward(mContext,bean.getTask_type())
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The server's string is not used. The message is the bean's task_gold
                        // formatted through R.string.numFormat2, and task_type comes back as the
                        // tag so the view knows which task was claimed.
                        mView.actionSuccess(TasksContract.ACTION_GET_REWARD, StringFormatUtils.format(R.string.numFormat2,bean.getTask_gold()),bean.getTask_type());
                    }

                    @Override
                    protected void onError(ResponseThrowable ex) {
                        mView.showErrorWithStatus(ex.message);
                    }
                }));
    }


}
