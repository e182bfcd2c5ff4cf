/*
 * Shows one paged list of account records, chosen by an integer type passed in the launch intent.
 * start puts the type under INTENT_KEY, and onInitView calls init, which maps the type to a
 * toolbar title, an empty-list hint and a record-type string sent with every page request. The
 * adapter's load listener asks the presenter for a page. The presenter answers through
 * getBillDetailList, which switches the progress layout between loading, empty and content, and
 * either resets or appends the adapter's rows.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.Record;
import com.lorvofen.liaoba.common.controller.LoadManager.OnLoadListener;
import com.lorvofen.liaoba.common.widget.DefaultItemDecoration;
import com.lorvofen.liaoba.model.mine.BillDetailLogic;
import com.lorvofen.liaoba.presenter.mine.impl.BillDetailPresenterImp;
import com.lorvofen.liaoba.presenter.mine.interfaces.BillDetailsContract;
import com.lorvofen.liaoba.view.common.activity.ModelActivity;
import com.lorvofen.liaoba.view.mine.adapter.BillDetailAdapter;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;
import com.qiang.base.widget.progressactivity.ProgressLinearLayout;

import java.util.List;

public class BillDetailsActivity extends ModelActivity<BillDetailLogic, BillDetailPresenterImp> implements BillDetailsContract.View {

    /**
     * Extra key under which start stores the record type and init reads it back.
     */
    public static String INTENT_KEY = "record_type";
    /**
     * Record type codes; init maps each one to a title, an empty hint and the query string sent to
     * the presenter.
     */
    public static final int DIAMOND_INCOME = 1;//钻石收支记录
    public static final int GOLD_EXPAND = 2;//甜豆消耗记录
    public static final int RECHARGE = 3;//充值记录
    public static final int PUT_FORWARD = 4;//提现记录
    public static final int TO_BALANCE = 5;//钻石转换记录
    private BillDetailAdapter adapter;
    /**
     * Current record type, overwritten from the intent in init; defaults to diamond records.
     */
    int type = DIAMOND_INCOME;
    long date = 0;
    /**
     * String resource id for the empty-list message; it stays 0 for TO_BALANCE and for unknown
     * types, because init sets none for them.
     */
    int emptyHint = 0;


    @BindView(R.id.progress_activity)
    ProgressLinearLayout progressActivity;
    @BindView(R.id.record_list)
    RecyclerView recordList;

    /**
     * Launches this screen for the given record type; a value outside the constants falls into the
     * default branch of init and is queried with an empty record type.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, BillDetailsActivity.class);
        intent.putExtra(INTENT_KEY, type);
        context.startActivity(intent);
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder().build(this);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_details;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void onEvent() {

    }

    private void init() {
        // A missing extra falls back to 1, which is DIAMOND_INCOME.
        type = getIntent().getIntExtra(INTENT_KEY, 1);
        // Stays empty for a type outside 1..5, so page requests then carry "".
        String recordType = "";
        switch (type) {
            case DIAMOND_INCOME:
                commonToolbar.setToolbarTitle(R.string.diamonds_record);
                emptyHint = R.string.empty_diamonds_record_list;
                recordType = "income";
                break;
            case GOLD_EXPAND:
                commonToolbar.setToolbarTitle(R.string.gold_record);
                emptyHint = R.string.empty_gold_record_list;
                recordType = "pay";
                break;
            case RECHARGE:
                commonToolbar.setToolbarTitle(R.string.recharge_record);
                emptyHint = R.string.empty_recharge_record_list;
                recordType = "recharge";
                break;
            case PUT_FORWARD:
                commonToolbar.setToolbarTitle(R.string.put_forward_record);
                emptyHint = R.string.empty_cash_record_list;
                recordType = "tixian";
                break;
            case TO_BALANCE:
                commonToolbar.setToolbarTitle(R.string.to_balance_record);
                recordType = "tobalance";
                break;
            default:
                break;
        }
        recordList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BillDetailAdapter(this, recordList, type);
        recordList.addItemDecoration(new DefaultItemDecoration(this, R.color.view_line_normal, 2, 2));
        recordList.setAdapter(adapter);
        // Copied into an effectively final local so the anonymous listener below can capture it.
        String finalRecordType = recordType;
        adapter.setOnLoadListener(new OnLoadListener() {
            @Override
            public void OnLoadMoreListener() {
                mPresenter.getBillDetailList(adapter.getPage(), finalRecordType);
            }

            @Override
            public void OnResetLoadListener() {
                mPresenter.getBillDetailList(adapter.getInitPage(), finalRecordType);
            }
        });
        // Resets the list through the adapter; the loading state shown next is replaced only when
        // getBillDetailList runs.
        adapter.loadReset();
        progressActivity.showLoading();
    }


    @Override
    public void showErrorWithStatus(String msg) {

    }

    @Override
    public void getBillDetailList(int page, List<Record> data) {
        LogUtil.v("page", "" + page);
        if (page == 1 && data.size() == 0) {
            // An empty string is used when emptyHint is 0, because getString(0) would throw
            // Resources.NotFoundException.
            progressActivity.showEmpty(R.drawable.default_empty, emptyHint == 0 ? "" : getString(emptyHint), "");
        } else {
            progressActivity.showContent();
        }
        if (data.size() == 0) {
            adapter.loadFinish();
            return;
        }
        //首页数据重置列表，其余追加
        if (page == adapter.getInitPage()) {
            adapter.loadEndReset(page + 1, data);
        } else {
            adapter.loadEndMore(page + 1, data);
        }
    }
}
