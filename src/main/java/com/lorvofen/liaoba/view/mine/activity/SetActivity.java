/*
 * Builds the settings screen. On init it fills the rows from SharedPre values, asks the local
 * SetPresenter for the cache size and mPresenter for AliPayInfo, and wires the two notification
 * switches to write straight back to SharedPre. Results come back through the getCacheSize and
 * getAliPay callbacks, which fill the matching TextLay rows. onClick routes each row to another
 * screen or to a confirm dialog. The exit path signs out of Google when that login was used,
 * leaves the chat room, wipes SharedPre and returns to ChoseLoginActivity.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.baseuilib.SwitchButton;
import com.gartarex.ksbk.baseprojectlib.Util.MarkUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.api.NetWorkApi;
import com.lorvofen.liaoba.bean.AliPayInfo;
import com.lorvofen.liaoba.common.utils.DialogUtil;
import com.lorvofen.liaoba.common.utils.SharedPre;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.common.widget.TextLay;
import com.lorvofen.liaoba.model.mine.SetLogic;
import com.lorvofen.liaoba.presenter.mine.impl.SetPresenterImp;
import com.lorvofen.liaoba.presenter.mine.interfaces.SetContract;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;
import com.lorvofen.liaoba.view.common.activity.ModelActivity;
import com.lorvofen.liaoba.view.common.activity.WebViewActivity;
import com.lorvofen.liaoba.view.login.activity.ChoseLoginActivity;
import com.lorvofen.liaoba.view.mine.IPresenter.SetDisplay;
import com.lorvofen.liaoba.view.mine.presenter.SetPresenter;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;

/**
 * Two presenters work side by side: mPresenter from ModelActivity (SetPresenterImp) handles the
 * AliPayInfo request, and the local setPresenter handles the cache size and clearing it.
 */
public class SetActivity extends ModelActivity<SetLogic, SetPresenterImp> implements View.OnClickListener, SetContract.View, SetDisplay {


    @BindView(R.id.set_cache)
    TextLay cacheSize;
    @BindView(R.id.set_zfb_bind)
    TextLay setZfbBind;
    @BindView(R.id.set_mobile_bind)
    TextLay setMobileBind;
    @BindView(R.id.set_msg_notice)
    SwitchButton setMsgNotice;
    @BindView(R.id.set_gift_broadcast_notice)
    SwitchButton setGiftBroadcastNotice;
    @BindView(R.id.set_modify)
    TextLay setModify;


    private SetPresenter setPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder().setTitle(R.string.set_title).build(this);
    }

    @Override
    protected BaseView getView() {
        return this;
    }


    @Override
    protected void onEvent() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // This must be created before initData runs, because initData calls
        // setPresenter.getCacheSize().
        setPresenter = new SetPresenter(this, this);
        initData();
        mPresenter.getAliPayInfo();
    }

    private void initData() {

        // The empty default leaves the row blank when no mobile number has been stored.
        setMobileBind.setContent(SharedPre.getString("mobile", ""));
        setPresenter.getCacheSize();
        // The change-password row appears only for mobile logins; the flag defaults to false, so
        // the row is hidden when the key is unset.
        if (SharedPre.getBoolean("is_mobile_login", false)) {
            setModify.setVisibility(View.VISIBLE);
        } else {
            setModify.setVisibility(View.GONE);
        }
        // Message notices default to on when the key is absent, and each toggle writes the new
        // state at once with no presenter round trip.
        setMsgNotice.setChecked(SharedPre.getBoolean("msg_notice", true));
        setMsgNotice.setOnCheckedChangeListener((buttonView, isChecked) -> SharedPre.putBoolean("msg_notice", isChecked));
        // The initial state comes from Util.isReceiveGiftBroadcastNotice(), while toggles are
        // written to the gift_broadcast_notice key.
        setGiftBroadcastNotice.setChecked(Util.isReceiveGiftBroadcastNotice());
        setGiftBroadcastNotice.setOnCheckedChangeListener((buttonView, isChecked) -> SharedPre.putBoolean("gift_broadcast_notice", isChecked));
    }

    @Override
    public void showErrorWithStatus(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * ButterKnife routes these eight ids here; set_zfb_bind is not in the list and gets its own
     * listener in getAliPay.
     */
    @OnClick({R.id.my_help, R.id.set_black_list, R.id.set_modify, R.id.set_cache,
            R.id.set_feedback, R.id.set_common,
            R.id.set_exit, R.id.set_mobile_bind})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.set_modify:
                startActivity(new Intent(this, ChangePwdActivity.class));
                break;

            case R.id.my_help:
                WebViewActivity.start(this, NetWorkApi.help_url, getString(R.string.set_help));
                break;

            case R.id.set_black_list:
                startActivity(new Intent(this, PersonBlackListActivity.class));
                break;

            case R.id.set_cache:// 缓存大小
                // DialogUtil passes the choice as a string, and only "1" counts as confirm; any
                // other value leaves the cache untouched.
                DialogUtil.showTip(this, getString(R.string.set_clear_cache_hint), choice -> {
                    if (choice.equals("1")) {
                        //清理缓存
                        try {
                            // Any exception from clearCache is caught and printed, so the dialog
                            // callback does not take the screen down.
                            setPresenter.clearCache();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                break;
            case R.id.set_feedback:
                // This is the same launcher the profile screen uses for reports, called here with
                // codes "1" and "2" and two empty arguments.
                FeedBackActivity.start(this,"1","2","","");
                break;
            case R.id.set_common:
                // If either abroad flag is set, com.android.vending is passed to
                // MarkUtil.launchAppDetail as the market package; otherwise it is called with an
                // empty string.
                if (Util.isAbroadChannel() || Util.isAbroadLogin()) {
                    MarkUtil.launchAppDetail(this, "com.android.vending");
                } else {
                    MarkUtil.launchAppDetail(this, "");
                }
                break;
            case R.id.set_exit:
                DialogUtil.showTip(this, getString(R.string.set_exit_hint), choice -> {
                    if (choice.equals("1")) {
                        // Google sign-out depends on a stored flag, so it must run before
                        // SharedPre.clear() wipes that flag.
                        if (SharedPre.getBoolean("is_google_login", false)) {
                            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                    .requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
                                    .requestEmail()
                                    .build();

                            GoogleSignIn.getClient(this, gso).signOut();
                        }

                        // The null check covers the case where no ChatRoomManager instance exists.
                        if (ChatRoomManager.getInstance() != null) {
                            ChatRoomManager.getInstance().exit();
                        }
                        // This wipes every stored preference, including the login flags read
                        // above, and then writes first_in back as false.
                        SharedPre.clear();//清空SP
                        SharedPre.putBoolean("first_in", false);

                        // finish() removes the settings screen, so pressing back after logout does
                        // not return to it.
                        startActivity(new Intent(this, ChoseLoginActivity.class));
                        finish();
                    }
                });
                break;
            case R.id.set_mobile_bind:
                // With no stored mobile number, the bind screen opens for a result that
                // onActivityResult handles; otherwise MobileBindFistActivity receives the current
                // number.
                if (SharedPre.getString("mobile", "").isEmpty()) {
                    startActivityForResult(new Intent(this, MobileBindActivity.class), REQUEST_MOBILE_BIND);
                } else {
                    MobileBindFistActivity.start(this, SharedPre.getString("mobile", ""));
                }
                break;

            default:
                break;
        }
    }

    //缓存大小
    @Override
    public void getCacheSize(String size) {
        // Shows the size string from setPresenter as given.
        cacheSize.setContent(size);
    }

    /**
     * Request code passed to startActivityForResult for MobileBindActivity and matched in
     * onActivityResult.
     */
    private static final int REQUEST_MOBILE_BIND = 0x00001001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request code 4660 reloads AliPayInfo, which refreshes the
        // set_zfb_bind row through getAliPay.
        if (resultCode == RESULT_OK && requestCode == 4660) {
            mPresenter.getAliPayInfo();
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_MOBILE_BIND) {
            // The new number is read from SharedPre; the result Intent is not used.
            setMobileBind.setContent(SharedPre.getString("mobile", ""));
        }
    }

    @Override
    public void getAliPay(AliPayInfo aliPayInfo) {
        // Each call replaces the row's click listener, so a tap opens BindActivity with the values
        // from the latest response.
        setZfbBind.setContent(aliPayInfo.getZfb());
        setZfbBind.setOnClickListener(view -> {
            BindActivity.start(this,
                    aliPayInfo.getZfb(), aliPayInfo.getRealname());
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also covers the MobileBindFistActivity path, which is not started for a
        // result.
        setMobileBind.setContent(SharedPre.getString("mobile", ""));
    }
}
