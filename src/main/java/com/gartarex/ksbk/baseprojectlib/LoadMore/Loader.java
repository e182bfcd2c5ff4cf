/*
 * Callbacks for a paged list loader: reaching the bottom starts a load, and new data, no change,
 * reset, end of data or failure are then reported back, with the page and loading state exposed.
 */
package com.gartarex.ksbk.baseprojectlib.LoadMore;

import java.util.List;

/**
 * 加载控制的基本节点
 * 1、滑动到底部产生数据回调<br/>
 * 2、重置刷新产生数据回调<br/>
 *
 */
public interface Loader<T> {
    /**
     * 启动数据回调（滑动到底部数据回调）
     */
    public void loadStart();

    /**
     * 完成数据回调(有数据更新回调)
     */
    public void loadComplete(int page, List<T> list, boolean hasNext);

    /**
     * 完成数据回调(无数据更新)
     */
    public void loadComplete();


    /**
     * 重置状态
     */
    public void loadReset();

    /**
     * 加载完毕
     */
    public void loadFinish();

    /**
     * 加载失败
     */
    public void loadFailure();

    public int getPage();

    public void setPage(int page);


    public boolean isLoading();
}
