package com.lorvofen.liaoba.view.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;
import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.Bate;
import com.lorvofen.liaoba.bean.MineUnReadCount;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.common.networks.traditional.GlideApp;
import com.lorvofen.liaoba.common.utils.DialogUtil;
import com.lorvofen.liaoba.common.utils.LevelUtils;
import com.lorvofen.liaoba.common.utils.SharedPre;
import com.lorvofen.liaoba.common.utils.StringFormatUtils;
import com.lorvofen.liaoba.common.utils.StringUtils;
import com.lorvofen.liaoba.common.utils.TextViewUtils;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.common.widget.TextLay;
import com.lorvofen.liaoba.model.mine.MineLogicUtil;
import com.lorvofen.liaoba.model.mine.UserDetailLogic;
import com.lorvofen.liaoba.presenter.mine.impl.UserDetailPresenterImp;
import com.lorvofen.liaoba.presenter.mine.interfaces.UserDetailContract;
import com.lorvofen.liaoba.view.common.fragment.ModelFragment;
import com.lorvofen.liaoba.view.common.utils.IntentUtils;
import com.lorvofen.liaoba.view.mine.activity.AccountRechargeActivity;
import com.lorvofen.liaoba.view.mine.activity.MyInfoActivity;
import com.lorvofen.liaoba.view.mine.activity.SetActivity;
import com.lorvofen.liaoba.view.mine.activity.TasksActivity;
import com.lorvofen.liaoba.view.mine.activity.UserDetailActivity;
import com.lorvofen.liaoba.view.mine.activity.UserListCommonActivity;
import com.lorvofen.liaoba.view.mine.activity.WalletActivity;
import com.qiang.base.base.BaseView;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("ALL")
public class MineFragment extends ModelFragment<UserDetailLogic, UserDetailPresenterImp> implements UserDetailContract.View {
    @BindView(R.id.mine_avatar)
    CircleImageView mineAvatar;
    @BindView(R.id.mine_nickname)
    TextView mineNickname;
    @BindView(R.id.mine_no)
    TextView mineNo;
    @BindView(R.id.mine_follow_count)
    TextView mineFollowCount;
    @BindView(R.id.mine_fans_count)
    TextView mineFansCount;
    @BindView(R.id.mine_look_count)
    TextView mineLookCount;
    @BindView(R.id.fragment_mine_invitation_to_earn)
    TextLay fragmentMineInvitationToEarn;
    @BindView(R.id.fragment_mine_family)
    TextLay fragmentMineFamily;
    @BindView(R.id.fragment_mine_wallet)
    TextLay fragmentMineWallet;
    @BindView(R.id.mine_detail)
    ImageView mineDetail;
    @BindView(R.id.mine_fans_new_count)
    TextView mineFansNewCount;
    @BindView(R.id.mine_look_new_count)
    TextView mineLookNewCount;
    @BindView(R.id.fragment_mine_top_bg)
    ImageView topBg;
    private RequestManager requestManager;

    private User user;

    private long lastTimeRequest = 0;

    private long lastTimeRequest2 = 0;

    private long time = 5 * 60 * 1000;
    private long time2 = 60 * 1000;


    public static Fragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected void onEvent() {


    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        requestManager = GlideApp.with(mContext);
        User user = Util.getUserInfoCache();
        if (user != null) {
            getUserDetail(user);
        }
    }

    @Override
    protected void lazyFetchData() {
        if (user == null || (System.currentTimeMillis() - lastTimeRequest2) > time2) {
            mPresenter.getUserDetail(Util.getId());
            lastTimeRequest2 = System.currentTimeMillis();
        }
        if (user == null || (System.currentTimeMillis() - lastTimeRequest) > time) {
            mPresenter.getNewCount();
            lastTimeRequest = System.currentTimeMillis();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @OnClick({R.id.fragment_mine_tasks, R.id.fragment_mine_level,
            R.id.fragment_mine_invitation_to_earn,R.id.fragment_mine_wallet,R.id.fragment_mine_recharge, R.id.fragment_mine_noble, R.id.fragment_mine_prop, R.id.mine_avatar,
            R.id.mine_detail, R.id.mine_follow_count, R.id.mine_fans_count, R.id.mine_look_count,R.id.fragment_mine_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_avatar:
                UserDetailActivity.start(getContext(), Util.getId());
                break;
            case R.id.mine_detail:
                startActivity(new Intent(getContext(), MyInfoActivity.class));
                break;
            case R.id.fragment_mine_wallet:
                startActivity(new Intent(getContext(), WalletActivity.class));
                MineLogicUtil.unReadCountClick(getActivity(), 1);
                break;
            case R.id.mine_follow_count:
                UserListCommonActivity.start(getContext(), "followlist");
                break;
            case R.id.mine_fans_count:
                UserListCommonActivity.start(getContext(), "fanslist");
                MineLogicUtil.unReadCountClick(getActivity(), 4);
                break;
            case R.id.mine_look_count:
                UserListCommonActivity.start(getContext(), "visitme");
                MineLogicUtil.unReadCountClick(getActivity(), 3);
                break;
            case R.id.fragment_mine_setting:
                startActivity(new Intent(getContext(), SetActivity.class));
                break;
            case R.id.fragment_mine_tasks:
                startActivity(new Intent(getContext(), TasksActivity.class));
                break;
            case R.id.fragment_mine_level:
                IntentUtils.startMyLevel(getContext());
                break;
            case R.id.fragment_mine_prop:
                IntentUtils.startPropShop(getContext());
                break;
            case R.id.fragment_mine_invitation_to_earn:
                // handled by the listener set in getUserDetail
                break;
            case R.id.fragment_mine_noble:
                IntentUtils.startGuiZu(getContext());
                break;
            case R.id.fragment_mine_recharge:
                startActivity(new Intent(getContext(), AccountRechargeActivity.class));
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        hasFetchData = false;
        lazyFetchData();
    }

    @Override
    public void getUserDetail(User user) {
        if(user==null){
            return;
        }
        this.user =user;
        Util.saveUserInfoCache(user);
        if (mContext != null) {
            requestManager.load(StringUtils.getFullImage(user.getAvatar())).into(mineAvatar);
        }
        mineNickname.setText(user.getNickname());
        mineNo.setText(StringFormatUtils.format(R.string.user_id_format, user.getUser_no()));
        mineFollowCount.setText(StringFormatUtils.format(R.string.follow_number, user.getFollow_number()));
        mineFansCount.setText(StringFormatUtils.format(R.string.fans_number, user.getFans_number()));
        mineLookCount.setText(StringFormatUtils.format(R.string.see_number, user.getSee_number()));
        TextViewUtils.setSize(mineFollowCount, 0, Integer.toString(user.getFollow_number()).length(), 18);
        TextViewUtils.setSize(mineFansCount, 0, Integer.toString(user.getFans_number()).length(), 18);
        TextViewUtils.setSize(mineLookCount, 0, Integer.toString(user.getSee_number()).length(), 18);
        if (!user.getFamily_id().isEmpty()) {
            fragmentMineFamily.setOnClickListener((view) -> {
                IntentUtils.startMyFamily(getActivity(), user.getFamily_id());
                MineLogicUtil.unReadCountClick(getActivity(), 2);
            });
        } else {
            fragmentMineFamily.setOnClickListener((view) -> {
                DialogUtil.showTip(getContext(), getString(R.string.mine_family_empty_hint), s -> {
                    IntentUtils.startFamily(getContext());
                });
            });
        }
        if (user.isSpread()) {
            fragmentMineInvitationToEarn.setVisibility(View.VISIBLE);
            fragmentMineInvitationToEarn.setOnClickListener((view) -> {
                MineLogicUtil.unReadCountClick(getActivity(), 5);
                IntentUtils.startInviteEarn(getContext());
            });

        } else {
            fragmentMineInvitationToEarn.setVisibility(View.GONE);
        }


        SharedPre.putString("mobile",this.user.getMobile());
        SharedPre.putString("user_avatar",this.user.getAvatar());
        SharedPre.putInt("user_sex",Integer.valueOf(this.user.getSex()));
        SharedPre.putInt("user_wealth_level", LevelUtils.getWealthLevel(user.getContribution_value()));
        SharedPre.putInt("user_charm_level", LevelUtils.getCharmLevel(user.getCharm_value()));
        SharedPre.putInt("user_active_level",LevelUtils.getActiveLevel(user.getActive_value()));
        SharedPre.putString("user_family",user.getFamily_name());
        SharedPre.putBoolean("is_super_admin",this.user.isSuper());
    }

    @Override
    public void getBate(Bate bate) {

        SharedPre.putFloat("to_balance_bate",(float)bate.getTobalance_bate());
        SharedPre.putFloat("recharge_bate",(float)bate.getRecharge_bate());
    }

    @Override
    public void getNewCount(MineUnReadCount mineUnReadCount) {
        fragmentMineWallet.setUnReadCount(mineUnReadCount.getUser_income());
        fragmentMineFamily.setUnReadCount(mineUnReadCount.getFamily_income());
        fragmentMineInvitationToEarn.setUnReadCount(mineUnReadCount.getInvite_income());

        if (mineUnReadCount.getUser_fans() > 0) {
            mineFansNewCount.setVisibility(View.VISIBLE);
            if (mineUnReadCount.getUser_fans() > 99) {
                mineFansNewCount.setText("+99");
            } else {
                mineFansNewCount.setText("+" + mineUnReadCount.getUser_fans());
            }
        } else {
            if (mineFansNewCount.getVisibility() == View.VISIBLE) {
                mineFansNewCount.setVisibility(View.GONE);
            }
        }

        if (mineUnReadCount.getUser_see() > 0) {
            mineLookNewCount.setVisibility(View.VISIBLE);
            if (mineUnReadCount.getUser_see() > 99) {
                mineLookNewCount.setText("+99");
            } else {
                mineLookNewCount.setText("+" + mineUnReadCount.getUser_see());
            }
        } else {
            if (mineLookNewCount.getVisibility() == View.VISIBLE) {
                mineLookNewCount.setVisibility(View.GONE);
            }
        }

    }


    @Override
    public void showErrorWithStatus(String msg) {
        if (getContext() != null) {
            LogUtil.toast(getContext(), msg);
        }
    }

    @Override
    public void editSuccess(String userId, String msg) {

    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }
}
