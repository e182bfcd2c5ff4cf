/*
 * Lists tasks with an icon, a name, a gold reward, a progress count and an action button whose
 * text, color and background follow the task's status. Statuses 1 and 2 register the button with
 * BaseQuickAdapter's child-click handling, so the hosting screen is told when it is tapped. Status
 * 3 shows a done state without registering the button.
 */
package com.lorvofen.liaoba.view.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.TaskBean;
import com.lorvofen.liaoba.common.networks.traditional.GlideApp;
import com.lorvofen.liaoba.common.utils.CompatUtil;
import com.lorvofen.liaoba.common.utils.StringFormatUtils;

public class TaskItemAdapter extends BaseQuickAdapter<TaskBean, BaseViewHolder> {

    private RequestManager requestManager;
    private Context context;

    public TaskItemAdapter(Context context) {
        super(R.layout.item_task);
        this.context = context;
        // One Glide request manager built from this context loads every task icon.
        this.requestManager = GlideApp.with(context);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TaskBean taskBean) {
        requestManager.load(taskBean.getDrawableResource()).into((ImageView) baseViewHolder.getView(R.id.task_icon));
        baseViewHolder.setText(R.id.task_content, taskBean.getTask_name());
        // The pattern asks for the gold value with no decimal places, so 20.0 shows as +20.
        baseViewHolder.setText(R.id.task_reward, StringFormatUtils.format("+%1$.0f", taskBean.getTask_gold()));
        // A task finished 2 times out of 5 shows (2/5).
        baseViewHolder.setText(R.id.task_progress, StringFormatUtils.format("(%s/%s)", taskBean.getFinish_number(), taskBean.getNumber()));
        //status = 1去完成 2 去领取 3已经领取
        if (taskBean.getStatus() == 1) {
            baseViewHolder.setText(R.id.action, "GO");
            baseViewHolder.setTextColor(R.id.action, CompatUtil.getColor(context, R.color.text_menu));
            baseViewHolder.getView(R.id.action).setBackgroundResource(R.drawable.task_action_go);
            baseViewHolder.addOnClickListener(R.id.action);
        } else if (taskBean.getStatus() == 2) {
            baseViewHolder.setText(R.id.action, "Get");
            baseViewHolder.setTextColor(R.id.action, CompatUtil.getColor(context, R.color.white));
            baseViewHolder.getView(R.id.action).setBackgroundResource(R.drawable.task_action_get);
            baseViewHolder.addOnClickListener(R.id.action);
        } else if (taskBean.getStatus() == 3) {
            baseViewHolder.setText(R.id.action, "Done");
            baseViewHolder.setTextColor(R.id.action, CompatUtil.getColor(context, R.color.text_task_done));
            baseViewHolder.getView(R.id.action).setBackgroundResource(R.drawable.task_action_done);
        }
    }
}
