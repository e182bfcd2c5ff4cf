/*
 * Shows a row of sign-in days, choosing a normal or an especial layout for each item, and marks
 * every day before the current sign-in count as signed. Item type 1 maps to the normal layout and
 * type 2 to the especial one.
 */
package com.lorvofen.liaoba.view.mine.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.TaskSignBean;

import java.util.List;

public class TaskSignAdapter extends BaseMultiItemQuickAdapter<TaskSignBean, BaseViewHolder> {

    private int signDay;

    public TaskSignAdapter(int signDay, List<TaskSignBean> data) {
        super(data);
        this.signDay = signDay;
        addItemType(1, R.layout.item_task_sign_normal);
        addItemType(2, R.layout.item_task_sign_especial);
    }

    /**
     * Only stores the count, and the marks change once rows are converted again.
     */
    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TaskSignBean taskSignBean) {
        // With signDay 3, positions 0, 1 and 2 show the mark and read as days 1, 2 and 3.
        if (baseViewHolder.getAdapterPosition() < signDay) {
            baseViewHolder.getView(R.id.signed).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.signed).setVisibility(View.GONE);
        }
        baseViewHolder.setText(R.id.day_position, "" + (baseViewHolder.getAdapterPosition() + 1));
    }
}
