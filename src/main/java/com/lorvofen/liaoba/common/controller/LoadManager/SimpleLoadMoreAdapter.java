/*
 * Extends the paged adapter so that scrolling calls loadStart by itself, either from a
 * RecyclerView scroll listener or, with the second constructor, from a NestedScrollView that wraps
 * the list. Both constructors hide the footer and start paging at 1.
 */
package com.lorvofen.liaoba.common.controller.LoadManager;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * [简化，自动计算加载更多的位置]
 * @Description: 继承LoadMoreAdapter，并自动处理“当列表滚到底部时，自动加载更多”的操作
 */
public abstract class SimpleLoadMoreAdapter<T, TH extends RecyclerView.ViewHolder> extends LoadMoreAdapter<T, TH> {

	private RecyclerView recyclerView;
	/**
	 * With a LinearLayoutManager and 20 rows, the default of 4 starts loading once the last
	 * visible position reaches 16.
	 */
	public int advanceItemNum=4;//表示要提前几个item加载
	public SimpleLoadMoreAdapter(Context context, RecyclerView recyclerView) {
		super(context);
		this.recyclerView = recyclerView;
		//默认不显示footer
		setFootShow(false);
		//设置初始页为1
		setInitPage(1);
		//设置RecycleView的滑动监听，当划到最下面的时候进行加载更多
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				checkLoadMoreStatus();
			}
		});
	}

	public SimpleLoadMoreAdapter(Context context, RecyclerView recyclerView, NestedScrollView nv) {
		super(context);
		this.recyclerView = recyclerView;
		//默认不显示footer
		setFootShow(false);
		//设置初始页为1
		setInitPage(1);
		//设置ScrollView的滑动监听，当划到距底部500像素以内时进行加载更多
		nv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				if (isLoading()) {
					//正在加载时不处理
					return;
				}
				// Loads when the content bottom is within 500 pixels of the viewport bottom; a
				// 3000-pixel child in a 1000-pixel view loads at scrollY 1500 or more.
				if (v.getChildAt(0).getMeasuredHeight() <= v.getMeasuredHeight() + scrollY + 500) {
					loadStart();
				}
			}
		});
	}

	//自动进行加载更多
	public void checkLoadMoreStatus() {
		if (isLoading()) {
			//正在加载时不处理
			return;
		}
		// Other layout managers never trigger loading here; loadStart still ignores the call
		// unless status is Normal, so a failed or finished list stays put while scrolling.
		if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
			LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
			int lastItemPosition = layoutManager.findLastVisibleItemPosition();
			int count = layoutManager.getItemCount();
			//最后一个可见的item距末尾不超过advanceItemNum个时，进行加载更多
			if (lastItemPosition >= count - advanceItemNum && onLoadListener != null) {
				Log.d("loadmore", lastItemPosition + "  " + count);
				loadStart();
			}
		}
	}

	/**
	 * 设置加载更多时，提前的item数量
	 */
	public void setAdvanceItemNum(int advanceItemNum) {
		this.advanceItemNum = advanceItemNum;
	}
}
