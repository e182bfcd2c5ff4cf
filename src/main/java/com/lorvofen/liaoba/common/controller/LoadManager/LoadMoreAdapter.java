/*
 * Base RecyclerView adapter that shows a paged list with an optional load-more footer row after
 * the data rows. Subclasses supply the data rows through onOtherCreateViewHolder and
 * onOtherBindViewHolder, while this class sends the position past the list's end to a footer
 * holder. A LoadStatus field, shared by the Loader methods, goes from Normal to Loading on
 * loadStart or loadReset, which call the OnLoadListener. The caller then reports back with
 * loadEndMore, loadEndReset, loadComplete, loadFailure or loadFinish, and each change redraws the
 * footer to match. The current page number is kept for the caller and set back to initPage by
 * loadClear.
 */
package com.lorvofen.liaoba.common.controller.LoadManager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class LoadMoreAdapter<T, TH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter
        implements Loader {
    /**
     * Footer view type; getOtherItemViewType overrides should not return this value, or their rows
     * would get a footer holder.
     */
    private static final int FOOT_VIEW_TYPE = 9981;
    OnItemClickListener<T> onItemClickListener;
    OnLoadListener onLoadListener;
    private boolean isFootShow = true;
    private List<T> list;
    private Context context;
    /**
     * Only Normal lets loadStart begin a request; Loading, Failure and Finish all block it until a
     * later call sets Normal again.
     */
    LoadStatus loadStatus = LoadStatus.Normal;
    private int initPage = 0;
    private int page;

    {
        // Runs before any constructor, so page starts at 0 until setInitPage sets both.
        page = initPage;
    }

    public LoadMoreAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    public LoadMoreAdapter(Context context) {
        this(context, new ArrayList<>());
    }

    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position past the data rows is the footer; with 10 items and the footer shown,
        // getItemCount is 11 and position 10 gets FOOT_VIEW_TYPE.
        if (position >= list.size()) {
            return FOOT_VIEW_TYPE;
        }
        return getOtherItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOT_VIEW_TYPE) {
            return getFootViewHolder(parent);
        }
        return onOtherCreateViewHolder(parent, viewType);
    }

    /**
     * 返回默认的加载更多holder
     * 可自定义加载更多holder
     */
    @NonNull
    protected AbstractLoadViewHolder getFootViewHolder(ViewGroup parent) {
        return new DefaultLoadViewHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The footer's look is taken from loadStatus at bind time, so each status change needs a
        // notify call before the footer updates.
        if (holder instanceof AbstractLoadViewHolder) {
            AbstractLoadViewHolder loadViewHolder = (AbstractLoadViewHolder) holder;
            switch (loadStatus) {
                case Normal:
                    loadViewHolder.loadComplete();
                    break;
                case Loading:
                    loadViewHolder.onLoading();
                    break;
                case Finish:
                    loadViewHolder.loadFinish();
                    break;
                case Failure:
                    loadViewHolder.loadFailure();
                    break;
                default:
                    break;
            }
        } else {
            //其他布局设置监听
            ((RecyclerView.ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //先判断
                    if (onItemClickListener != null && getItem(position) != null) {
                        onItemClickListener.onItemClick(LoadMoreAdapter.this, ((RecyclerView.ViewHolder) holder).itemView, position, getItem(position));
                    }
                }
            });
            // Null entries still get the click listener but are left unbound, and clicks on them
            // are dropped by the null check in onClick.
            if (getItem(position) == null) {
                return;
            }
            onOtherBindViewHolder((TH) holder, position, getItem(position));
        }
    }

    @Override
    public int getItemCount() {
        if (isFootShow) {
            // An empty list gives 0 rows, footer included; otherwise the footer adds one row, so 5
            // items give 6.
            return list.size() == 0 ? 0 : list.size() + 1;
        } else {
            return list.size();
        }
    }

    /**
     * 获取上下文
     */
    public Context getContext() {
        return context;
    }

    /**
     * 设置是否显示footView
     */
    public void setFootShow(boolean isFootShow) {
        this.isFootShow = isFootShow;
    }

    /**
     * 加载更多
     */
    public void loadEndMore(int page, List<T> list) {
        // Appends a page only while a request is open (Loading or Failure); after Finish, or when
        // no load was started, the result is dropped.
        if (loadStatus == LoadStatus.Finish) {
            return;
        } else if (loadStatus == LoadStatus.Normal) {
            return;
        }
        loadStatus = LoadStatus.Normal;
        this.page = page;
        this.list.size();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 重置
     */
    public void loadEndReset(int page, List<T> list) {
        // Swaps in the given list object itself, so later loadEndMore calls append into the
        // caller's list; unlike loadEndMore this runs in any status.
        this.page = page;
        this.list = list;
        loadStatus = LoadStatus.Normal;
        notifyDataSetChanged();
    }

    public void loadClear() {
        page = initPage;
        list.clear();
        loadStatus = LoadStatus.Normal;
        notifyDataSetChanged();
    }

    /**
     * 开始加载
     * 先使被观察者显示“加载中”ui
     * 再使观察者进行请求
     * 观察者在回调中处理具体的ui
     */
    @Override
    public void loadStart() {
        // Ignores the call unless idle with a listener set; status turns Loading before the
        // listener runs, so repeated scroll callbacks start no second request.
        if (loadStatus != LoadStatus.Normal || onLoadListener == null) {
            return;
        }
        loadStatus = LoadStatus.Loading;
        onLoadListener.OnLoadMoreListener();
        // When the footer is shown it is the last row, so this redraws it with the loading look.
        notifyItemChanged(getItemCount() - 1);
    }


    /**
     * 完成加载
     */
    @Override
    public void loadComplete() {
        // Finish stays set here; only loadEndReset, loadClear or loadReset leave it.
        if (loadStatus == LoadStatus.Finish) {
            return;
        }
        loadStatus = LoadStatus.Normal;
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * 加载失败
     */
    @Override
    public void loadFailure() {
        if (loadStatus == LoadStatus.Finish) {
            return;
        }
        loadStatus = LoadStatus.Failure;
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * 完全加载完成
     */
    @Override
    public void loadFinish() {
        loadStatus = LoadStatus.Finish;
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * 刷新
     */
    @Override
    public void loadReset() {
        // Unlike loadStart, a reset runs from any status, Finish and Loading included, and only
        // needs a listener.
        if (onLoadListener == null) {
            return;
        }
        loadStatus = LoadStatus.Loading;
        onLoadListener.OnResetLoadListener();
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * 加载状态
     */
    @Override
    public boolean isLoading() {
        return loadStatus == LoadStatus.Loading;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.onLoadListener = listener;
    }

    public void setInitPage(int page) {
        this.initPage = page;
        this.page = page;
    }

    public int getInitPage() {
        return initPage;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public List<T> getList() {
        return list;
    }

    protected int getOtherItemViewType(int position) {
        return 0;
    }

    protected abstract void onOtherBindViewHolder(TH holder, int position, T item);

    protected abstract TH onOtherCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * 加载状态
     */
    enum LoadStatus {
        Normal(0),//普通状态
        Loading(1),//加载中
        Finish(2),//完全加载完成
        Failure(3);//加载失败
        int value;

        LoadStatus(int value) {
            this.value = value;
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(LoadMoreAdapter loadMoreAdapter, View itemView, int position, T item);
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
