/*
 * Supplies the task screen's model calls: the task list, the sign-in count, the sign-in action and
 * claiming a task reward. Each method builds a parameter map with UserParamsMapUtils, sends it
 * through a Retrofit service obtained from HttpUtils, and composes the reply with
 * DefaultTransformer. The class has no fields, so the calls share no state and need no particular
 * order.
 */
package com.lorvofen.liaoba.model.mine;

import android.content.Context;

import com.lorvofen.liaoba.api.CommonApi;
import com.lorvofen.liaoba.api.UserApi;
import com.lorvofen.liaoba.bean.TaskBean;
import com.lorvofen.liaoba.model.UserParamsMapUtils;
import com.lorvofen.liaoba.presenter.mine.interfaces.TasksContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class TaskLogic implements TasksContract.Model {
    @Override
    public Observable<List<TaskBean>> getTaskList(Context context) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(UserApi.class)
                .getTaskList(UserParamsMapUtils.getTaskListParams())
                .compose(new DefaultTransformer<>());

    }

    /**
     * Goes through the generic CommonApi.postResult endpoint, where only the parameter map selects
     * the sign-in count query, so the reply is typed as a plain String.
     */
    @Override
    public Observable<String> getSignNumber(Context context) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getTaskSignNumParams())
                .compose(new DefaultTransformer<>());
    }

    /**
     * Uses the same generic route as getSignNumber, but through postResultForInt, so the reply
     * arrives as an Integer.
     */
    @Override
    public Observable<Integer> toSign(Context context) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResultForInt(UserParamsMapUtils.getTaskSignParams())
                .compose(new DefaultTransformer<>());
    }

    /**
     * The task id only goes into the parameter map and is not checked in this method, so a null or
     * empty id is sent as given.
     */
    @Override
    public Observable<String> toGetReward(Context context, String id) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getTaskRewardParams(id))
                .compose(new DefaultTransformer<>());
    }
}
