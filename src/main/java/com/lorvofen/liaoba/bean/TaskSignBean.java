package com.lorvofen.liaoba.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A day cell of the sign-in grid: its item type (layout) and how many grid columns it spans.
 */
public class TaskSignBean implements MultiItemEntity {
    private int itemType;
    private int spanSize;

    public TaskSignBean(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }
}
