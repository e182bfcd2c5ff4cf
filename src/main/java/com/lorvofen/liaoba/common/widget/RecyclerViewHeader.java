package com.lorvofen.liaoba.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Header that scrolls with a RecyclerView without being one of its items. It must sit over the
 * top of the list in the same parent (e.g. both in a FrameLayout, the header after the list).
 * attachTo makes room for it above the first item and moves it as the list scrolls; the
 * listener hears whether the list is at its very top, where pull-to-refresh may start.
 */
public class RecyclerViewHeader extends RelativeLayout {

    public interface OnRefreshEnabledListener {
        void onRefreshEnabled(boolean enabled);
    }

    private RecyclerView recyclerView;
    private OnRefreshEnabledListener refreshEnabledListener;
    private boolean refreshEnabled = true;

    public RecyclerViewHeader(Context context) {
        super(context);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachTo(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = getHeight();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                follow();
            }
        });
    }

    public void setRefreshEnabledListener(OnRefreshEnabledListener listener) {
        this.refreshEnabledListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed && recyclerView != null) {
            recyclerView.post(() -> {
                recyclerView.invalidateItemDecorations();
                follow();
            });
        }
    }

    private void follow() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        View first = manager == null ? null : manager.findViewByPosition(0);
        if (adapter == null || adapter.getItemCount() == 0) {
            setTranslationY(0);
            setVisibility(VISIBLE);
        } else if (first == null) {
            setVisibility(INVISIBLE);
        } else {
            setTranslationY(first.getTop() - getHeight());
            setVisibility(VISIBLE);
        }
        boolean enabled = !recyclerView.canScrollVertically(-1);
        if (enabled != refreshEnabled) {
            refreshEnabled = enabled;
            if (refreshEnabledListener != null) {
                refreshEnabledListener.onRefreshEnabled(enabled);
            }
        }
    }
}
