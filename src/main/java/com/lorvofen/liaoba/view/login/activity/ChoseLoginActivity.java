/*
 * Login-choice screen that loops a background video and offers WeChat, QQ, Facebook, Google and
 * phone sign-in, then hands the resulting third-party credentials to the presenter. The
 * presenter's success callback, getUserLoginInfo, stores the user and opens MainActivity.
 * Credentials arrive by three routes: the Umeng auth callbacks (onComplete, onError, onCancel),
 * the "loggin_third_party" broadcast, and onActivityResult for Google. onInitView must run before
 * any click or broadcast, because it creates the progress HUD those paths show and dismiss and
 * registers both receivers. It also clears stored preferences and, once the clear reports back,
 * marks the user logged out, records the push device id and reads install-attribution data.
 */
package com.lorvofen.liaoba.view.login.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.api.NetWorkApi;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.common.base.BaseApplication;
import com.lorvofen.liaoba.common.utils.SharedPre;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.common.widget.CustomVideoView;
import com.lorvofen.liaoba.model.login.ChoseLoginLogic;
import com.lorvofen.liaoba.presenter.login.impl.ChoseLoginPresenterImp;
import com.lorvofen.liaoba.presenter.login.interfaces.ChoseLoginContract;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;
import com.lorvofen.liaoba.view.common.activity.WebViewActivity;
import com.lorvofen.liaoba.view.common.utils.ReboundUtils;
import com.lorvofen.liaoba.view.main.activity.MainActivity;
import com.qiang.base.base.BaseView;
import com.qiang.base.baseui.BaseActivity;
import com.qiang.base.utils.ActivityManager;
import com.qiang.base.widget.CommonToolbar;
import com.qiang.base.widget.svprogresshud.SVProgressHUD;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录功能实现
 */
public class ChoseLoginActivity extends BaseActivity<ChoseLoginLogic, ChoseLoginPresenterImp> implements ChoseLoginContract.View,
        UMAuthListener {

    @BindView(R.id.wx_login)
    ImageView wxLogin;
    @BindView(R.id.qq_login)
    ImageView qqLogin;
    @BindView(R.id.mobile_login)
    ImageView mobileLogin;
    @BindView(R.id.facebook_login)
    ImageView facebookLogin;
    @BindView(R.id.video_play)
    CustomVideoView videoView;

    /**
     * Progress HUD created in onInitView; the WeChat, QQ and Facebook click branches and the
     * third-party receiver call it without a null check, so they rely on onInitView having run
     * first.
     */
    SVProgressHUD dialog;
    /**
     * Filled from the extras of each "wx" or "qq" broadcast and overwritten on the next one; both
     * start as empty strings until a broadcast arrives.
     */
    String openId = "";
    String unionid = "";

    /**
     * Handles the "loggin_third_party" broadcast registered in onInitView. The "type" extra picks
     * the branch: "wx" passes unionid, openid and access_token to wxLogin, "qq" passes openid and
     * access_token to qqLogin, and any other type only closes the HUD.
     */
    BroadcastReceiver thirdLoginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The HUD is dismissed before the type is checked, so it closes even when the type
            // matches neither branch.
            dialog.dismiss();
            String access_token = "";
            if (intent.getStringExtra("type").equals("wx")) {
                openId = intent.getStringExtra("openid");
                unionid = intent.getStringExtra("unionid");
                access_token = intent.getStringExtra("access_token");
                mPresenter.wxLogin(unionid, openId, access_token);
            } else if (intent.getStringExtra("type").equals("qq")) {
                openId = intent.getStringExtra("openid");
                access_token = intent.getStringExtra("access_token");
                mPresenter.qqLogin(openId, access_token);
            }
        }
    };

    /**
     * LoginActivity broadcasts "phone_login" after a successful phone login, and this receiver
     * then finishes the screen so it does not stay behind MainActivity.
     */
    BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * 判断是否安装了指定包名的程序
     */
    private boolean isAvilible(String pkg) {
        // Collects the name of every installed package into a list and tests membership; if the
        // package manager returns null, the list stays empty and the result is false.
        final PackageManager packageManager = getApplicationContext().getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(pkg);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    /**
     * Builds the buttons for the entry animation in the order Facebook, WeChat, QQ, then phone.
     * The first three are added only when visible, and the phone button whenever it is bound, so
     * in the abroad channel the list is [facebookLogin, mobileLogin].
     */
    private void initRebound() {
        List<ImageView> imageList = new ArrayList<>();
        if (facebookLogin != null && facebookLogin.getVisibility() == View.VISIBLE) {
            imageList.add(facebookLogin);
        }
        if (wxLogin != null && wxLogin.getVisibility() == View.VISIBLE) {
            imageList.add(wxLogin);
        }

        if (qqLogin != null && qqLogin.getVisibility() == View.VISIBLE) {
            imageList.add(qqLogin);
        }

        if (mobileLogin != null) {
            imageList.add(mobileLogin);
        }

        // The animation is started only when at least one button was collected.
        if (imageList.size() > 0) {
            ReboundUtils.LoginTypeEnter(imageList);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chose_login;
    }

    /**
     * 播放动画
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initVideoPlay() {
        // Builds an android.resource URI under this app's package name for the background video.
        String uriPath = "android.resource://" + BaseApplication.getInstance().getPackageName() + "/2131623942";
        videoView.setVideoURI(Uri.parse(uriPath));
        // The scaling mode is set once the player is prepared, so the video fills the view and is
        // cropped instead of letterboxed.
        videoView.setOnPreparedListener(mp -> mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING));
        // Restarting on completion makes the video loop; the null check covers a completion that
        // arrives after onDestroy has cleared videoView.
        videoView.setOnCompletionListener(mp -> {
            if (videoView != null) {
                videoView.start();
            }
        });
        videoView.start();
    }

    @Override
    protected void onRestart() {
        // onStop calls stopPlayback, so returning to this screen has to set the video up again and
        // start it.
        initVideoPlay();
        super.onRestart();
    }

    @Override
    protected void onStop() {
        videoView.stopPlayback();
        super.onStop();
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    /**
     * One handler for all six buttons, wired through ChoseLoginActivity_ViewBinding. WeChat, QQ
     * and Facebook show the HUD and ask Umeng for platform info with this activity as the
     * UMAuthListener, so their results come back through onComplete, onError or onCancel.
     */
    @OnClick({R.id.wx_login, R.id.qq_login, R.id.mobile_login, R.id.facebook_login, R.id.login_rule, R.id.google_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wx_login:
                //微信第三方登录
                dialog.showWithStatus(getString(R.string.login_loading));
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, this);
                break;
            case R.id.qq_login:
                //QQ登录
                dialog.showWithStatus(getString(R.string.login_loading));
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, this);
                break;
            case R.id.mobile_login:
                //手机登录
                startActivity(new Intent(ChoseLoginActivity.this, LoginActivity.class));
                break;
            case R.id.facebook_login:
                //facebook登录
                dialog.showWithStatus(getString(R.string.login_loading));
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.FACEBOOK, this);
                break;
            case R.id.google_login:
                // Google sign-in runs through startActivityForResult and finishes in
                // onActivityResult under RC_GET_TOKEN.
                GoogleLogin();
                break;
            case R.id.login_rule:
                WebViewActivity.start(this, NetWorkApi.user_rule, getString(R.string.chose_login_rule_text));
                break;
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onDestroy() {
        // The view is nulled after stopping, and the completion listener checks for null, so a
        // late completion cannot restart playback.
        videoView.stopPlayback();
        videoView = null;
        // Both receivers are registered in onInitView on every SDK branch, so both are
        // unregistered here unconditionally.
        unregisterReceiver(thirdLoginReceiver);
        unregisterReceiver(loginReceiver);
        super.onDestroy();
    }

    @Override
    protected void onEvent() {

    }

    @Override
    protected CommonToolbar setToolbar() {
        // Returning null means no toolbar; the window goes full screen so the video covers the
        // whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        return null;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        dialog = new SVProgressHUD(ChoseLoginActivity.this);
        // Only from Tiramisu onward is a receiver export flag passed; older releases use the
        // two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Only this app's own broadcasts reach these receivers.
            registerReceiver(thirdLoginReceiver, new IntentFilter("loggin_third_party"), RECEIVER_NOT_EXPORTED);
            registerReceiver(loginReceiver, new IntentFilter("phone_login"), RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(thirdLoginReceiver, new IntentFilter("loggin_third_party"));
            registerReceiver(loginReceiver, new IntentFilter("phone_login"));
        }
        initVideoPlay();

        // The abroad channel shows only the Facebook button; other channels show all four. The
        // Google button is not toggled here.
        if (Util.isAbroadChannel()) {
            facebookLogin.setVisibility(View.VISIBLE);
            wxLogin.setVisibility(View.GONE);
            qqLogin.setVisibility(View.GONE);
            mobileLogin.setVisibility(View.GONE);
        } else {
            facebookLogin.setVisibility(View.VISIBLE);
            wxLogin.setVisibility(View.VISIBLE);
            qqLogin.setVisibility(View.VISIBLE);
            mobileLogin.setVisibility(View.VISIBLE);
        }

        // isLogin is written to false only after the clear reports back, so the clear cannot wipe
        // it. The push id and OpenInstall data are also stored afterwards, and they survive for
        // the same reason. The success value is not consulted.
        SharedPre.clear(new SharedPre.Callback() {
            @Override
            public void apply(Boolean success) {
                ChoseLoginActivity.this.runOnUiThread(() -> {
                    SharedPre.putBoolean("isLogin", false);
                    CloudPushService pushService = PushServiceFactory.getCloudPushService();
                    Log.d("aliyun_push_guide", "init cloudchannel success" + pushService.getDeviceId());
                    // The device id is stored only when non-null, although the log line above
                    // prints it either way.
                    if (pushService.getDeviceId() != null) {
                        SharedPre.putString("push_device_id", pushService.getDeviceId());
                    }
                    getOpenInstallInfo();
                    Util.initOKHttptils();
                });


            }
        });

        // Leaves any active chat room and closes every other tracked activity, so this screen is
        // the only one left in the stack.
        if (ChatRoomManager.getInstance() != null && ChatRoomManager.getInstance().isChatRoomNotEmpty()) {
            ChatRoomManager.getInstance().exit();
        }
        ActivityManager.getInstance().exitExceptCurrent(this.getClass());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result to Umeng lets its auth flow deliver the onComplete, onError or
        // onCancel callbacks; only the Google request code is handled locally.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_GET_TOKEN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    @Override
    public void getUserLoginInfo(User userBean) {
        dialog.dismiss();
        SharedPre.putBoolean("isLogin", true);
        Util.saveUserInfo(userBean);
        SharedPre.putBoolean("is_mobile_login", false);
        Intent intent = new Intent(ChoseLoginActivity.this, MainActivity.class);
        LogUtil.toast(this, getString(R.string.login_success));
        sendBroadcast(new Intent("rong_cloud_connect"));

        if (userBean.isRegister()) {
            //openinstall 注册
            OpenInstall.reportRegister();
        }

        finish();
        startActivity(intent);
    }

    @Override
    public void showErrorWithStatus(String msg) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        LogUtil.toast(this, msg);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // Maps Umeng result keys for each platform: QQ passes "uid" as the openid, WeChat passes
        // "uid" and "openid" separately, and Facebook reads "accessToken" instead of
        // "access_token". The HUD stays up here until the presenter's success or error callback
        // closes it.
        if (share_media == SHARE_MEDIA.QQ) {
            if (mPresenter != null) {
                mPresenter.qqLogin(map.get("uid"), map.get("access_token"));
            }
        } else if (share_media == SHARE_MEDIA.WEIXIN) {
            if (mPresenter != null) {
                mPresenter.wxLogin(map.get("uid"), map.get("openid"), map.get("access_token"));
            }
        } else if (share_media == SHARE_MEDIA.FACEBOOK) {
            // Like Google sign-in, Facebook sets is_abroad_login and re-initialises the HTTP
            // utility before the presenter call, so the request is made with that setting in
            // place.
            SharedPre.putBoolean("is_abroad_login", true);
            Util.initOKHttptils();
            if (mPresenter != null) {
                mPresenter.facebookLogin(map.get("uid"), map.get("accessToken"));
            }
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        LogUtil.toast(this, R.string.login_failure);
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        // Cancelling only closes the HUD; unlike onError, no toast is shown.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Reads OpenInstall install data and parses the custom data as JSON, storing "superior_id" and
     * "room_id" with "" for a missing key. For example, {"room_id":"12"} stores
     * openinstall_room_id "12" and openinstall_super_id "". Malformed JSON is only logged, and
     * nothing is stored.
     */
    private void getOpenInstallInfo() {
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
//获取渠道数据
                appData.getChannel();
//获取自定义数据
                String bindData = appData.getData();
                Log.d("OpenInstall", "getInstall : installData = " + appData.toString());

                // An empty data string skips parsing, so neither key is written.
                if (!bindData.isEmpty()) {
                    try {
                        JSONObject object = new JSONObject(bindData);
                        String superiorId = object.optString("superior_id", "");
                        String roomId = object.optString("room_id", "");
                        SharedPre.putString("openinstall_super_id", superiorId);
                        SharedPre.putString("openinstall_room_id", roomId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //登录验证
    private static final int RC_GET_TOKEN = 9002;
    /**
     * The client is created on each Google tap in GoogleLogin; until then refreshIdToken does
     * nothing.
     */
    private GoogleSignInClient mGoogleSignInClient;

    /**
     * Shows the HUD, builds options that request an ID token and the email address, creates the
     * client, then launches the interactive sign-in screen.
     */
    private void GoogleLogin() {

        if (dialog != null) {
            dialog.showWithStatus(getString(R.string.login_loading));
        }

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail().build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        getIdToken();
    }

    private void getIdToken() {
        // The request code RC_GET_TOKEN is what onActivityResult matches to route the returned
        // intent to handleSignInResult.
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_GET_TOKEN);
    }

    private void refreshIdToken() {
        // Attempt to silently refresh the GoogleSignInAccount. If the GoogleSignInAccount
        // already has a valid token this method may complete immediately.
        //
        // If the user has not previously signed in on this device or the sign-in has expired,
        // this asynchronous branch will attempt to sign in the user silently and get a valid
        // ID token. Cross-device single sign on will occur in this branch.
        if (mGoogleSignInClient != null) {
            mGoogleSignInClient.silentSignIn()
                    .addOnCompleteListener(this, task -> handleSignInResult(task));
        }
    }

    /**
     * Handles both the interactive result and the silent refresh. getResult throws ApiException on
     * failure, which closes the HUD and shows a failure toast. On success it sets is_abroad_login,
     * re-initialises HTTP and passes the account id and ID token to the presenter.
     */
    private void handleSignInResult(@NonNull Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            String idToken = account.getIdToken();

            //Google登录成功后
            SharedPre.putBoolean("is_abroad_login", true);
            Util.initOKHttptils();
            if (mPresenter != null) {
                mPresenter.GoogleLogin(account.getId(), idToken);
            }

        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.

            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            LogUtil.toast(this, getString(R.string.login_failure));

        }
    }
}
