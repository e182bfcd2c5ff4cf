package com.lorvofen.liaoba.common.controller.LoadManager;

/**
 * 列表加载监听
 */

public interface OnLoadListener {
    /**
     * 加载更多
     */
    void OnLoadMoreListener();

    /**
     * 重置
     */
    void OnResetLoadListener();
}
