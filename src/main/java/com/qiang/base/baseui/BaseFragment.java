package com.qiang.base.baseui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Lazy-loading MVP fragment. M and P are made in onCreate from the class's type arguments and
 * wired to getViewImp(); the view is getLayoutId() bound with ButterKnife, then onInitView and
 * onEvent run. lazyFetchData() runs once the view exists and the fragment is visible to the
 * user, and again after hasFetchData is reset or the view is made anew.
 */
public abstract class BaseFragment<M extends BaseModel, P extends BasePresenter> extends Fragment {

    protected Context mContext;
    protected P mPresenter;
    protected boolean hasFetchData;
    private boolean viewPrepared;
    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    protected abstract BaseView getViewImp();

    protected abstract void lazyFetchData();

    protected abstract void onInitView(Bundle savedInstanceState);

    protected abstract void onEvent();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = BasePresenter.attach(this, mContext, getViewImp());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInitView(savedInstanceState);
        onEvent();
        viewPrepared = true;
        fetchDataIfReady();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            fetchDataIfReady();
        }
    }

    private void fetchDataIfReady() {
        if (viewPrepared && !hasFetchData && getUserVisibleHint()) {
            hasFetchData = true;
            lazyFetchData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        viewPrepared = false;
        hasFetchData = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
