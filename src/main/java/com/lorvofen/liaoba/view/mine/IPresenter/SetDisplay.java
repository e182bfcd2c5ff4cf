/*
 * Callback through which the view receives a cache size as text.
 */
package com.lorvofen.liaoba.view.mine.IPresenter;

public interface SetDisplay {
    void getCacheSize(String cacheSize);
}
