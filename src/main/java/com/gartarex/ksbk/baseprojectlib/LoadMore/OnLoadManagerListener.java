package com.gartarex.ksbk.baseprojectlib.LoadMore;

import java.util.List;

/**
 * Describe ： 监听滑动状态
 */
public interface OnLoadManagerListener <T>{

    /**
     *  更新数据
     */
    public void notifyData(List<T> oldList, List<T> newList);


    /**
     *  滚动到底部，请求更多数据返回
     */
    public void OnLoadMoreListener();


    /**
     *  重头刷新数据
     */
    public void OnResetLoadListener();
}
