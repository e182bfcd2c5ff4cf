package com.gartarex.ksbk.baseprojectlib.LoadMore;

import java.util.ArrayList;
import java.util.List;

/**
 * 不带界面的分页加载：保存已加载的数据和页码，通过 OnLoadManagerListener 请求数据和通知更新
 */
public class LoadModel<T> implements Loader<T> {
    private final OnLoadManagerListener<T> listener;
    private List<T> list = new ArrayList<>();
    private int initPage = 0;
    private int page = initPage;
    private boolean loading = false;
    private boolean finish = false;

    public LoadModel(OnLoadManagerListener<T> listener) {
        this.listener = listener;
    }

    /**
     * 滑动到底部：正在加载或已全部加载时不再请求
     */
    @Override
    public void loadStart() {
        if (loading || finish) {
            return;
        }
        loading = true;
        listener.OnLoadMoreListener();
    }

    /**
     * @param page    下一次请求的页码
     * @param isReset true 替换全部数据（第一页），false 追加
     */
    @Override
    public void loadComplete(int page, List<T> list, boolean isReset) {
        List<T> oldList = this.list;
        List<T> newList = isReset ? new ArrayList<T>() : new ArrayList<>(oldList);
        if (list != null) {
            newList.addAll(list);
        }
        this.list = newList;
        this.page = page;
        loading = false;
        listener.notifyData(oldList, newList);
    }

    @Override
    public void loadComplete() {
        loading = false;
    }

    /**
     * 从第一页重新加载
     */
    @Override
    public void loadReset() {
        page = initPage;
        finish = false;
        loading = true;
        listener.OnResetLoadListener();
    }

    @Override
    public void loadFinish() {
        loading = false;
        finish = true;
    }

    @Override
    public void loadFailure() {
        loading = false;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    public void setInitPage(int initPage) {
        this.initPage = initPage;
        this.page = initPage;
    }

    public int getInitPage() {
        return initPage;
    }

    public List<T> getList() {
        return list;
    }
}
