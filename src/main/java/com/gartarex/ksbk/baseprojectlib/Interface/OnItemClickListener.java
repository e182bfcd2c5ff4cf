package com.gartarex.ksbk.baseprojectlib.Interface;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项点击
 */
public interface OnItemClickListener<T> {
    void onItemClick(RecyclerView.Adapter adapter, View v, int position, T item);
}
