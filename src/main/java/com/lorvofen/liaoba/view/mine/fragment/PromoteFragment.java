/*
 * Shows the user's promotion figures and lets them ask for a withdrawal, talking to
 * PromotePresenterImp through PromoteContract. lazyFetchData requests the details, which come back
 * in PromoteDetail. Tapping the withdrawal button first shows a tip dialog; its callback shows a
 * progress HUD and calls the presenter. The presenter answers through withdrawal or
 * showErrorWithStatus, and both hide that HUD. After a withdrawal, the details are requested again
 * so the figures refresh.
 */
package com.lorvofen.liaoba.view.mine.fragment;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.mine.Promote;
import com.lorvofen.liaoba.common.utils.DialogUtil;
import com.lorvofen.liaoba.common.utils.StringFormatUtils;
import com.lorvofen.liaoba.model.mine.PromoteLogic;
import com.lorvofen.liaoba.presenter.mine.impl.PromotePresenterImp;
import com.lorvofen.liaoba.presenter.mine.interfaces.PromoteContract;
import com.lorvofen.liaoba.view.common.fragment.ModelFragment;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.svprogresshud.SVProgressHUD;

public class PromoteFragment extends ModelFragment<PromoteLogic, PromotePresenterImp> implements PromoteContract.View {


    @BindView(R.id.invite_count)
    TextView inviteCount;
    @BindView(R.id.earn_count)
    TextView earnCount;
    @BindView(R.id.withdrawal)
    AppCompatButton withdrawal;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_prrmote;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
    }

    @Override
    protected void onEvent() {
        withdrawal.setOnClickListener(view -> {
            DialogUtil.showTip(getContext(), getString(R.string.promote_withdrawal_hint), s -> {
                // The HUD is created on the first confirmation and reused afterwards, including by
                // the callbacks that dismiss it.
                if (dilog == null) {
                    dilog = new SVProgressHUD(getContext());
                }
                dilog.showWithStatus(getString(R.string.wait_loading));
                mPresenter.withdrawal();
            });

        });
    }

    @Override
    protected void lazyFetchData() {
        mPresenter.getPromoteDetail();
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }


    /**
     * Shared between the click handler that shows it and the presenter callbacks that hide it. It
     * stays null until the first confirmed withdrawal.
     */
    SVProgressHUD dilog;


    @Override
    public void withdrawal() {
        // The null check covers a callback that arrives before any confirmation created the HUD.
        if (dilog != null && dilog.isShowing()) {
            dilog.dismiss();
        }
        // Re-fetching after the withdrawal brings the invite and income figures up to date.
        mPresenter.getPromoteDetail();
    }

    @Override
    public void PromoteDetail(Promote bean) {
        // Example: today 3 and month 12 show as 3/12. The income line joins today's and total
        // income the same way, as strings.
        inviteCount.setText(StringFormatUtils.format("%d/%d", bean.getToday_invite(), bean.getMonth_invite()));
        earnCount.setText(StringFormatUtils.format("%s/%s", bean.getToday_income(), bean.getTotal_income()));
    }

    @Override
    public void showErrorWithStatus(String msg) {
        if (dilog != null && dilog.isShowing()) {
            dilog.dismiss();
        }
        // The message appears as a toast once the HUD is hidden.
        LogUtil.toast(getContext(),msg);
    }
}
