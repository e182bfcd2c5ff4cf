/*
 * Lists feedback categories as text chips, each built from the single layout given to
 * BaseQuickAdapter. The chip whose id equals the stored selection is highlighted.
 */
package com.lorvofen.liaoba.view.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.FeedBackType;
import com.lorvofen.liaoba.common.utils.CompatUtil;

public class FeedBackTypeListAdapter extends BaseQuickAdapter<FeedBackType, BaseViewHolder> {

    private String selectId = "";

    private Context context;

    /**
     * Only stores the id, and rows show the new choice the next time they are converted. The value
     * must not be null, because convert calls equals on it.
     */
    public void setSelectId(String selectId) {
        this.selectId = selectId;
    }

    public FeedBackTypeListAdapter(Context context) {
        super(R.layout.item_feed_back_type);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FeedBackType feedBackType) {
        baseViewHolder.setText(R.id.feed_back_type, feedBackType.getTitle());
        // Both branches set text color and background, so a reused row doesn't keep an old
        // highlight.
        if (selectId.equals(feedBackType.getId())) {
            baseViewHolder.setTextColor(R.id.feed_back_type, CompatUtil.getColor(context, R.color.white));
            baseViewHolder.setBackgroundRes(R.id.feed_back_type, R.drawable.feed_back_type_selected);
        }else {
            baseViewHolder.setTextColor(R.id.feed_back_type, CompatUtil.getColor(context, R.color.text_normal2));
            baseViewHolder.setBackgroundRes(R.id.feed_back_type, R.drawable.feed_back_type_normal);
        }
    }
}
