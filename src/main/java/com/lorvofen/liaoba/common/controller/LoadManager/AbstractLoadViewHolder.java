package com.lorvofen.liaoba.common.controller.LoadManager;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The footer row of LoadMoreAdapter; onBindViewHolder calls the method of the adapter's load
 * state.
 */
public abstract class AbstractLoadViewHolder extends RecyclerView.ViewHolder {

    public AbstractLoadViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Loading state.
     */
    public abstract void onLoading();

    /**
     * Normal state: nothing is loading and more may follow.
     */
    public abstract void loadComplete();

    /**
     * Everything is loaded.
     */
    public abstract void loadFinish();

    public abstract void loadFailure();
}
