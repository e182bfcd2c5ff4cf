// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library): a RecyclerView adapter that inflates
// the item layout, binds each item through convert(), keeps added header views in one row at position
// 0, reports item and child clicks with data positions, and asks for more data when the last item is
// bound. Item load animations are left out. Not the real library.
package com.chad.library.adapter.base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int HEADER_VIEW = 0x111;

    private final int layoutResId;
    private List<T> data;
    private LinearLayout headerLayout;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView loadMoreRecycler;
    private boolean loadMoreEnabled, loading, loadEnded;
    private SpanSizeLookup spanSizeLookup;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    private int getHeaderLayoutCount() {
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // Unlike the real adapter, no footer, empty-view or load-more row is counted; only the
        // header row, if any, and the data.
        return getHeaderLayoutCount() + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        return position < headers ? HEADER_VIEW : getDefItemViewType(position - headers);
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW) {
            if (headerLayout.getParent() != null) ((ViewGroup) headerLayout.getParent()).removeView(headerLayout);
            return (K) new BaseViewHolder(headerLayout);
        }
        // Always a plain BaseViewHolder, whereas the real adapter creates the holder subclass
        // given as K; an adapter that declares its own holder type fails with a ClassCastException
        // when its items are bound.
        K holder = (K) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false));
        holder.adapter = this;
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition() - getHeaderLayoutCount();
            if (onItemClickListener != null && position >= 0) onItemClickListener.onItemClick(this, v, position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == HEADER_VIEW) return;
        int index = position - getHeaderLayoutCount();
        convert(holder, data.get(index));
        if (index == data.size() - 1 && loadMoreListener != null && loadMoreEnabled && !loading && !loadEnded) {
            loading = true;
            (loadMoreRecycler != null ? loadMoreRecycler : holder.itemView).post(loadMoreListener::onLoadMoreRequested);
        }
    }

    void onChildClick(BaseViewHolder holder, View view) {
        int position = holder.getAdapterPosition() - getHeaderLayoutCount();
        if (onItemChildClickListener != null && position >= 0) onItemChildClickListener.onItemChildClick(this, view, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (getItemViewType(position) == HEADER_VIEW) return grid.getSpanCount();
                    return spanSizeLookup == null ? 1 : spanSizeLookup.getSpanSize(grid, position - getHeaderLayoutCount());
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (holder.getItemViewType() == HEADER_VIEW && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public List<T> getData() {
        return data;
    }

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        loading = false;
        loadEnded = false;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        data.addAll(newData);
        notifyItemRangeInserted(getHeaderLayoutCount() + data.size() - newData.size(), newData.size());
    }

    /** All header views share one vertical row at adapter position 0. */
    public int addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(header);
        if (headerLayout.getChildCount() == 1) notifyItemInserted(0);
        return headerLayout.getChildCount() - 1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        loadMoreRecycler = recyclerView;
        loadMoreEnabled = true;
    }

    public void setEnableLoadMore(boolean enable) {
        loadMoreEnabled = enable;
        if (enable) loadEnded = false;
    }

    public void loadMoreComplete() {
        loading = false;
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages: load-more stays off until new data or setEnableLoadMore(true). */
    public void loadMoreEnd(boolean gone) {
        // gone is ignored, and no end-of-data row appears, unlike the real adapter, which shows or
        // hides a load-more footer for it.
        loading = false;
        loadEnded = true;
    }

    /** Item load animations are not drawn by this stand-in. */
    public void openLoadAnimation(int animationType) {
    }

    public void isFirstOnly(boolean firstOnly) {
    }

    public void setNotDoAnimationCount(int count) {
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface SpanSizeLookup {
        int getSpanSize(GridLayoutManager gridLayoutManager, int position);
    }
}
