/*
 * Shows a sign-in dialog: a grid of sign days, a hint built from the sign count and a sign button.
 * On success the grid is swapped for a reward text and a one-shot animation before the dialog
 * closes. The dialog is the view for TaskPresenterImp. show asks the presenter for the count, and
 * getSignNumber fills the grid and only then wires the button. The presenter's actionSuccess with
 * action 1 triggers showReward.
 */
package com.lorvofen.liaoba.view.mine.views;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.TaskBean;
import com.lorvofen.liaoba.bean.TaskSignBean;
import com.lorvofen.liaoba.common.base.BaseApplication;
import com.lorvofen.liaoba.common.utils.ScreenUtil;
import com.lorvofen.liaoba.common.utils.SharedPre;
import com.lorvofen.liaoba.common.utils.StringFormatUtils;
import com.lorvofen.liaoba.common.widget.DefaultItemDecoration;
import com.lorvofen.liaoba.model.mine.TaskLogic;
import com.lorvofen.liaoba.presenter.mine.impl.TaskPresenterImp;
import com.lorvofen.liaoba.presenter.mine.interfaces.TasksContract;
import com.lorvofen.liaoba.view.common.wedget.PickerView.BaseMvpDialogView;
import com.lorvofen.liaoba.view.mine.adapter.TaskSignAdapter;
import com.qiang.base.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public class TasksProgressDialog extends BaseMvpDialogView<TaskLogic, TaskPresenterImp> implements TasksContract.View {

    @BindView(R.id.sign_recycler)
    RecyclerView signRecycler;
    @BindView(R.id.sign)
    AppCompatButton sign;
    @BindView(R.id.svga_image)
    SVGAImageView svgaImageView;
    @BindView(R.id.sign_number_hint)
    TextView signNumberHint;
    @BindView(R.id.sign_list)
    LinearLayout signList;
    @BindView(R.id.reward_gold)
    TextView rewardGold;

    /**
     * Stays null until initLayoutViews runs, which is why getSignNumber checks it before use.
     */
    private TaskSignAdapter taskSignAdapter;

    public TasksProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void initOptions() {
        mPickerOptions.isDialog = true;
        mPickerOptions.dialogStyle = R.style.chat_room_dialog_normal;
    }

    @Override
    protected void initLayoutViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_mine_tasks_progress, contentContainer);
        ButterKnife.bind(this, view);

        // Each row is four columns wide; the span lookup lets each bean decide how many columns
        // its cell takes.
        signRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        signRecycler.addItemDecoration(new DefaultItemDecoration(context, R.color.transparent, ScreenUtil.dp2px(context, 8), ScreenUtil.dp2px(context, 10)));

        // Seven fixed entries, the last built with different arguments. The lambda captures this
        // same list, so spans are read from the items the adapter was given.
        final List<TaskSignBean> list = getTaslSignList();

        taskSignAdapter = new TaskSignAdapter(0, list);
        taskSignAdapter.setSpanSizeLookup((gridLayoutManager1, i) -> list.get(i).getSpanSize());

        signRecycler.setAdapter(taskSignAdapter);
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void onEvent() {
    }

    /**
     * super.show runs first so the dialog is visible before the presenter request. The show time
     * is saved in milliseconds under last_sign_dialog_show_time on every call, whatever the
     * request's outcome.
     */
    @Override
    public void show() {
        super.show();

        mPresenter.getSignNumber();
        SharedPre.putLong("last_sign_dialog_show_time", System.currentTimeMillis());
    }

    private ArrayList<TaskSignBean> getTaslSignList() {

        ArrayList<TaskSignBean> listInfo = new ArrayList<>();
        listInfo.add(new TaskSignBean(1, 1));
        listInfo.add(new TaskSignBean(1, 1));
        listInfo.add(new TaskSignBean(1, 1));
        listInfo.add(new TaskSignBean(1, 1));

        listInfo.add(new TaskSignBean(1, 1));
        listInfo.add(new TaskSignBean(1, 1));
        listInfo.add(new TaskSignBean(2, 2));

        return listInfo;
    }


    @Override
    public void getTaskList(List<TaskBean> list) {

    }

    /**
     * Only action 1 is handled, turning the dialog into the reward view; other action codes are
     * ignored.
     */
    @Override
    public void actionSuccess(int action, String value, String json) {
        switch (action) {
            case 1:
                showReward(value);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the count in the adapter, redraws every cell, fills in the hint and then attaches the
     * sign listener. Until this callback runs, this code sets no click listener on the button, and
     * each call replaces the previous one.
     */
    @Override
    public void getSignNumber(int value) {
        if (taskSignAdapter != null) {
            taskSignAdapter.setSignDay(value);
            taskSignAdapter.notifyDataSetChanged();
        }

        signNumberHint.setText(StringFormatUtils.format(R.string.task_progress_dialog_continuity, String.valueOf(value)));

        sign.setOnClickListener(view -> {
            if (mPresenter != null) mPresenter.toSign();
        });
    }

    @Override
    public void showErrorWithStatus(String msg) {
        LogUtil.toast(BaseApplication.getInstance(), msg);
    }

    /**
     * Hides the sign grid and shows the reward amount in its place, then plays sign_success.svga
     * once and dismisses on finish. If parsing fails, the reward text stays and this code does not
     * dismiss the dialog.
     */
    private void showReward(String value) {
        rewardGold.setVisibility(View.VISIBLE);
        signList.setVisibility(View.GONE);

        rewardGold.setText(StringFormatUtils.format(R.string.task_gold_reward, value));

        svgaImageView.setLoops(1);
        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                dismiss();
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });


        SVGAParser svgaParser = new SVGAParser(context);
        svgaParser.parse("sign_success.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                svgaImageView.setImageDrawable(drawable);
                svgaImageView.startAnimation();
            }

            @Override
            public void onError() {
            }
        });
    }
}
