package com.lorvofen.liaoba.view.common.wedget.PickerView;

/**
 * 菜单选择监听
 */
public interface OnMenuSelectListener<T> {
    /**
     * 选择回调
     *
     * @param index
     * @param item
     */
    void onMenuSelected(int index, T item);
}
