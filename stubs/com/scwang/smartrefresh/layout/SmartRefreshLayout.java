// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): built on the support library's
// SwipeRefreshLayout, so pulling the list down (or autoRefresh()) fires the app's refresh listener;
// not the real library.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    // Named in full: SwipeRefreshLayout has its own nested OnRefreshListener.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private final Runnable finish = () -> setRefreshing(false);

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(() -> {
            if (refreshListener != null) refreshListener.onRefresh(this);
        });
    }

    @Override
    public boolean autoRefresh() {
        if (!isEnabled()) return false;
        setRefreshing(true);
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    /** Ends the refresh after the delay; a later finish call replaces a pending one. */
    @Override
    public RefreshLayout finishRefresh(int delayed, boolean success) {
        removeCallbacks(finish);
        if (delayed <= 0) setRefreshing(false);
        else postDelayed(finish, delayed);
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
        return this;
    }

    /** Kept for the app's calls; this layout has no load-more footer (the adapters page on their own). */
    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }
}
