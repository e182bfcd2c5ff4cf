// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library): an item that names its view type;
// not the real library.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
