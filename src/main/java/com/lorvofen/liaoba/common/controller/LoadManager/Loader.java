package com.lorvofen.liaoba.common.controller.LoadManager;

/**
 * 列表加载器
 */
public interface Loader {
    /**
     * 加载更多
     */
    void loadStart();

    /**
     * 完成加载
     */
    void loadComplete();

    /**
     * 完成加载,所有数据已加载
     */
    void loadFinish();

    /**
     * 加载失败
     */
    void loadFailure();

    /**
     * 刷新
     */
    void loadReset();

    /**
     * 加载状态
     */
    boolean isLoading();
}
