/*
 * Shows a list of countries fetched through the presenter and returns the id of the tapped one to
 * the caller as an activity result. The list starts empty in onInitView and is filled when
 * getCountryList delivers the data. A tap on an item with a non-empty id sets RESULT_OK with "tag"
 * as "country" and "content" as the id, then finishes.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.CountryBean;
import com.lorvofen.liaoba.common.widget.DefaultItemDecoration;
import com.lorvofen.liaoba.model.mine.CountrySelectLogic;
import com.lorvofen.liaoba.presenter.mine.impl.CountrySelectPresenterImp;
import com.lorvofen.liaoba.presenter.mine.interfaces.CountrySelectContract;
import com.lorvofen.liaoba.view.common.activity.ModelActivity;
import com.lorvofen.liaoba.view.mine.adapter.CountryAdapter;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;

import java.util.List;

public class CountrySelectActivity extends ModelActivity<CountrySelectLogic, CountrySelectPresenterImp> implements CountrySelectContract.View {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    private CountryAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_country_list;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(R.string.user_country)
                .build(this);
    }

    @Override
    protected void onInitView(Bundle bundle) {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new DefaultItemDecoration(this, R.color.view_line_normal, 2, 5));
        adapter = new CountryAdapter(this);
        recycler.setAdapter(adapter);
        // Each item click passes only the bean's id to save; the lambda's other parameters are
        // ignored.
        adapter.setOnItemClickListener(((adapter1, view, pos, bean) -> save(bean.getId())));
        mPresenter.getCountryList();
    }

    @Override
    protected void onEvent() {
    }

    /**
     * Errors produce no feedback here, and the list stays as it was.
     */
    @Override
    public void showErrorWithStatus(String msg) {

    }

    /**
     * Replaces the adapter's list and redraws every row at once.
     */
    @Override
    public void getCountryList(List<CountryBean> beanList) {
        adapter.setList(beanList);
        adapter.notifyDataSetChanged();
    }

    /**
     * An empty id is ignored, so no result is set and the screen stays open for another tap.
     */
    private void save(String location){
        if (!location.isEmpty()){
            Intent intent = new Intent();
            intent.putExtra("tag","country");
            intent.putExtra("content",location);
            setResult(RESULT_OK,intent);
            finish();
        }
    }


    @Override
    protected BaseView getView() {
        return this;
    }
}
