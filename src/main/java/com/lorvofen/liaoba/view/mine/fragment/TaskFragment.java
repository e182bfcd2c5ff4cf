/*
 * Shows the task list and the sign-in streak count, and lets the user either go to the main screen
 * or claim a reward for a task. onInitView sets up the list, asks TaskPresenterImp for tasks and
 * shows a loading state, which getTaskList replaces with content. onResume asks for the streak
 * count each time the fragment returns. A claim goes through the presenter and comes back in
 * actionSuccess, which shows the gold dialog and marks the matching task locally.
 */
package com.lorvofen.liaoba.view.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.TaskBean;
import com.lorvofen.liaoba.common.utils.StringFormatUtils;
import com.lorvofen.liaoba.model.mine.TaskLogic;
import com.lorvofen.liaoba.presenter.mine.impl.TaskPresenterImp;
import com.lorvofen.liaoba.presenter.mine.interfaces.TasksContract;
import com.lorvofen.liaoba.view.common.fragment.ModelFragment;
import com.lorvofen.liaoba.view.main.activity.MainActivity;
import com.lorvofen.liaoba.view.mine.adapter.TaskItemAdapter;
import com.lorvofen.liaoba.view.mine.views.TaskGetGoldsDialog;
import com.lorvofen.liaoba.view.mine.views.TasksProgressDialog;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.progressactivity.ProgressLinearLayout;

import java.util.List;

public class TaskFragment extends ModelFragment<TaskLogic, TaskPresenterImp> implements TasksContract.View {

    @BindView(R.id.task_banner)
    ImageView taskBanner;
    @BindView(R.id.task_recycler)
    RecyclerView taskRecycler;
    @BindView(R.id.sign_number)
    TextView signNumber;
    @BindView(R.id.progress_activity)
    ProgressLinearLayout progressActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_list;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

        taskRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TaskItemAdapter(getContext());
        taskRecycler.setAdapter(adapter);
        // Child clicks act on the task status. Status 1 opens MainActivity and status 2 asks the
        // presenter for the reward. Any other status, such as the 3 set after a claim, does
        // nothing.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            TaskBean bean = (TaskBean) adapter.getItem(position);
            if (bean != null) {
                if (bean.getStatus() == 1) {
                    //前往

                    Intent intent = new Intent(getContext(), MainActivity.class);
                    // SINGLE_TOP together with CLEAR_TOP brings an existing MainActivity forward
                    // and finishes the activities above it, instead of stacking a new copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (bean.getStatus() == 2) {
                    //领取
                    mPresenter.toGetReward(bean);
                }
            }
        });
        mPresenter.getTaskList();
        // getTaskList switches to content only while this loading state is current.
        progressActivity.showLoading();
    }

    @Override
    protected void onEvent() {
        taskBanner.setOnClickListener(view -> {
            new TasksProgressDialog(getContext()).show();
        });
    }

    @Override
    protected void lazyFetchData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched on every resume rather than in lazyFetchData, so the count is current after the
        // user returns from another screen.
        mPresenter.getSignNumber();
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    /**
     * Created in onInitView. The child-click handler and the presenter callbacks all use this one
     * instance.
     */
    TaskItemAdapter adapter;

    @Override
    public void getSignNumber(int number) {
        // The number is turned into a String before it fills the task_progress_dialog_continuity
        // format.
        signNumber.setText(StringFormatUtils.format(R.string.task_progress_dialog_continuity, String.valueOf(number)));
    }

    @Override
    public void getTaskList(List<TaskBean> data) {
        if (progressActivity.isLoadingCurrentState()) {
            progressActivity.showContent();
        }
        adapter.setNewData(data);
    }

    @Override
    public void actionSuccess(int type, String msg, String taskType) {
        // Only type 2 is handled; any other type leaves the screen unchanged.
        if (type == 2) {
            new TaskGetGoldsDialog(getContext()).show(msg);
            // Sets status 3 on the first task whose task_type equals the returned taskType, so its
            // button no longer acts. The whole list is redrawn because the position is not
            // tracked.
            for (TaskBean bean : adapter.getData()) {
                if (bean.getTask_type().equals(taskType)) {
                    bean.setStatus(3);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorWithStatus(String msg) {
        // A callback that arrives after the fragment is detached has no context, so the toast is
        // skipped.
        if (getContext() != null)
            LogUtil.toast(getContext(), msg);
    }
}
