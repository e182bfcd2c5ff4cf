/*
 * A bottom-sheet style menu built on BasePickerView that lists operations in a RecyclerView above
 * a cancel button. The constructor prepares the options and builds the whole view once.
 * setMenuList feeds the adapter. A tap on an item reports its position and item to the listener,
 * if one is set, and then dismisses the picker; the cancel button only dismisses.
 */
package com.lorvofen.liaoba.view.common.wedget.PickerView;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.utils.ScreenUtil;
import com.lorvofen.liaoba.common.widget.DefaultItemDecoration;
import com.lorvofen.liaoba.view.common.helper.DialogHelper;

import java.util.List;

/**
 * 动作菜单选择弹窗
 */
public class MenuPickerView extends BasePickerView implements View.OnClickListener {
    // 视图
    private RecyclerView menuRecycler;
    private MenuAdapter adapter;

    // 选择监听
    private OnMenuSelectListener<DialogHelper.CommonOperation> onMenuSelectListener;

    /**
     * mPickerOptions is assigned before initView, so it is already in place when the base setup
     * calls run.
     */
    public MenuPickerView(Context context) {
        super(context);
        mPickerOptions = new PickerOptions();
        initView(context);
    }

    // 初始化视图
    private void initView(Context context) {
        setDialogOutSideCancelable();
        initViews();
        initAnim();
        initEvents();

        // 实例化视图
        View menuContainer = LayoutInflater.from(context).inflate(R.layout.layout_menu_picker, contentContainer);
        // inflate with a root and no attach flag attaches the layout to contentContainer and
        // returns that container, so these lookups search the whole container.
        menuRecycler = menuContainer.findViewById(R.id.recycler_menu);
        TextView tvCancel = menuContainer.findViewById(R.id.cancel);
        tvCancel.setOnClickListener(this);

        // 初始化RecyclerView
        adapter = new MenuAdapter(context);
        menuRecycler.setLayoutManager(new LinearLayoutManager(context));
        menuRecycler.addItemDecoration(new DefaultItemDecoration(context, R.color.view_line_gray, 2, 1));
        menuRecycler.setAdapter(adapter);
        // Dismissal happens on every item tap, even when no listener is set.
        adapter.setOnItemClickListener((adapter, itemView, position, item) -> {
            if (onMenuSelectListener != null){
                onMenuSelectListener.onMenuSelected(position, item);
            }
            dismiss();
        });

        // 处理底部间距
        ViewGroup.LayoutParams layoutParams = tvCancel.getLayoutParams();
        ((LinearLayout.LayoutParams) layoutParams).bottomMargin = ScreenUtil.getNavigationBarHeight(context);
        // The cast assumes the cancel button sits in a LinearLayout. Its bottom margin is set to,
        // not increased by, the navigation bar height so the button stays above that bar.
        tvCancel.setLayoutParams(layoutParams);
    }

    // 设置数据
    public void setMenuList(List<DialogHelper.CommonOperation> menuList) {
        // Replaces the adapter's list and may be called any time after construction.
        adapter.setList(menuList);
    }

    // 设置选择监听
    public void setOnMenuSelectListener(OnMenuSelectListener<DialogHelper.CommonOperation> onMenuSelectListener) {
        this.onMenuSelectListener = onMenuSelectListener;
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is handled here; any other view id falls through and does
        // nothing.
        switch (v.getId()) {
            default:
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }
}
