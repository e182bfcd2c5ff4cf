/*
 * Generic base activity built on BaseActivity that adds runtime audio and storage permissions, a
 * gift-broadcast banner, dialog receivers and a floating chat-room window. onCreate builds the
 * window parameters and the float manager. onResume registers three broadcast receivers, attaches
 * the banner and posts the float window. onPause undoes all of these in reverse. Granting audio
 * permission starts the application's worker thread, and the RtcEngine, config and event-handler
 * getters read through that thread. floatWindowType chooses the kind of float window, and the
 * value 12 keeps it open through pause, back and destroy.
 */
package com.lorvofen.liaoba.view.common.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.chatRoom.GatherBroadcastMessage;
import com.lorvofen.liaoba.bean.chatRoom.GiftBroadcastMessage;
import com.lorvofen.liaoba.common.base.BaseApplication;
import com.lorvofen.liaoba.common.utils.ScreenUtil;
import com.lorvofen.liaoba.view.chatRoom.activity.ChatRoomActivity;
import com.lorvofen.liaoba.view.chatRoom.animation.GiftBroadcastDispatcher;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;
import com.lorvofen.liaoba.view.chatRoom.manager.GiftBroadcastManager;
import com.lorvofen.liaoba.view.chatRoom.media.EngineConfig;
import com.lorvofen.liaoba.view.chatRoom.media.EngineEventHandlerManager;
import com.lorvofen.liaoba.view.chatRoom.media.WorkerThread;
import com.lorvofen.liaoba.view.chatRoom.utils.ChatRoomEnterUtil;
import com.lorvofen.liaoba.view.chatRoom.view.ChatRoomTipsDialog;
import com.lorvofen.liaoba.view.chatRoom.view.GratherReceiveDialog;
import com.lorvofen.liaoba.view.common.utils.IntentUtils;
import com.lorvofen.liaoba.view.common.wedget.floatView.FloatViewListener;
import com.lorvofen.liaoba.view.common.wedget.floatView.FloatWindowManager;
import com.lorvofen.liaoba.view.common.wedget.floatView.IFloatView;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.baseui.BaseActivity;
import com.qiang.base.delegate.PermissionDelegate;

import io.agora.rtc.RtcEngine;

/**
 * BaseActivity的extend后得抽象activity
 *
 * @see BasePresenter
 */
public abstract class ModelActivity<M extends BaseModel, P extends BasePresenter>
        extends BaseActivity<M, P> {


    /**
     * 是否显示弹窗
     */
    protected boolean isShowFloatView = true;
    /**
     * Created in onCreate. It is used by showFloatWindow and by closeFloatWindow, which checks it
     * for null first.
     */
    private FloatWindowManager floatWindowManager;


    /**
     * Returns a new delegate on every call, bound to this activity and the given listener.
     */
    public PermissionDelegate getPermissionDelegate(PermissionDelegate.PermissionCallbackListener listener) {
        return new PermissionDelegate(this, listener);
    }


    /**
     * Returns at once when the inherited commonToolbar exists. Otherwise it installs the toolbar
     * with an empty title and an up arrow. It sets both the start and end insets to the toolbar's
     * navigation inset so the content stays centred.
     */
    protected void initCustomToolbar(Toolbar toolbar) {
        if (commonToolbar != null) {
            return;
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationIcon(R.drawable.icon_arrow_black_left);
            int defaultMargin = toolbar.getContentInsetStartWithNavigation();
            toolbar.setContentInsetsRelative(defaultMargin, defaultMargin);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow set in initCustomToolbar arrives as android.R.id.home and is handled as a
        // back press.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Runs 500 ms after post-create and skips if the activity is finishing. API 23 and above
        // need runtime grants. Lower levels have permissions at install time, so the worker thread
        // starts directly.
        new Handler().postDelayed(() -> {
            if (isFinishing()) {
                return;
            }
            // Granted permission, initialize the RtcEngine, and do follow-up actions
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkSelfPermissions();
            } else {
                ((BaseApplication) getApplication()).initWorkerThread();
            }
        }, 500);

    }

    /**
     * The && short-circuits, so storage is only checked once audio is already granted. If audio is
     * missing, only request code 2 goes out, and storage is then requested from
     * onRequestPermissionsResult.
     */
    private boolean checkSelfPermissions() {
        return checkSelfPermission(Manifest.permission.RECORD_AUDIO, 2) &&
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 4);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Codes 2 and 4 match the ones used in checkSelfPermissions. An empty grantResults, as on
        // a cancelled dialog, counts as a denial, and either denial finishes the activity.
        switch (requestCode) {
            case 2: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // checkSelfPermission only starts the worker thread for RECORD_AUDIO, so after
                    // audio is granted the thread is started explicitly on the next line.
                    checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 4);
                    ((BaseApplication) getApplication()).initWorkerThread();
                } else {
                    finish();
                }
                break;
            }

            case 4: {
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    finish();
                }
                break;
            }
        }
    }

    /**
     * 对每有的权限一个个检查
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        // When the permission is missing, this requests it asynchronously and returns false, and
        // the answer comes to onRequestPermissionsResult under the same requestCode. When it is
        // already granted and it is RECORD_AUDIO, the worker thread is started.
        if (ContextCompat.checkSelfPermission(this, permission) !=
                PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{permission},
                    requestCode);
            return false;
        } else {
            if (Manifest.permission.RECORD_AUDIO.equals(permission)) {
                ((BaseApplication) getApplication()).initWorkerThread();
            }
            return true;
        }
    }

    /**
     * This and the following getters call BaseApplication.getWorkerThread() on each use instead of
     * caching the result.
     */
    protected RtcEngine getRtcEngine() {
        return ((BaseApplication) getApplication()).getWorkerThread().getRtcEngine();
    }

    protected final WorkerThread getWorkerThread() {
        return ((BaseApplication) getApplication()).getWorkerThread();
    }

    protected final EngineConfig getEngineConfig() {
        return (((BaseApplication) getApplication()).getWorkerThread().getEngineConfig());
    }


    protected final EngineEventHandlerManager getEngineEventHandleManager() {
        return ((BaseApplication) getApplication()).getWorkerThread().getEngineEventHandlerManager();
    }


    /**
     * Screen width in pixels from ScreenUtil, set in initFloatView and used to size and place the
     * float window.
     */
    int screenWidth;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initFloatView must run before initBroadcastView and onResume because it assigns wm,
        // which createBroadcastView and unBind use. floatWindowType defaults to 10, and subclasses
        // can change it after super.onCreate.
        initFloatView();
        floatWindowManager = new FloatWindowManager();
        floatWindowType = 10;

        initBroadcastView();

    }

    @Override
    protected void onResume() {
        // Receivers are registered here and unregistered in onPause, so only the resumed activity
        // reacts. The banner is attached before the gift receiver starts queuing messages.
        registerAppReceiver(gatherReceiver, new IntentFilter("gather_message_broadcast"));
        createBroadcastView();
        registerAppReceiver(giftBroadcast, new IntentFilter("gift_broadcast"));
        registerAppReceiver(creditIsRunningLow, new IntentFilter("credit_is_running_low"));
        super.onResume();
        // Runs after super.onResume so the inherited rootView can be used to post the float
        // window.
        showFloatWindowDelay();
    }

    /**
     * Context.RECEIVER_NOT_EXPORTED
     */
    private static final int FLAG_RECEIVER_NOT_EXPORTED = 0x4;

    /**
     * On API 26 and above, the flag-taking overload is used with 0x4 so the receiver is not
     * exported. Older levels use the plain overload.
     */
    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(receiver, filter, FLAG_RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void onPause() {
        // All three receivers registered in onResume must be unregistered here. unBind detaches
        // the banner, and onResume creates it again. Unless the type is 12, a visible float window
        // is closed and the keep-screen-on flag is cleared.
        unregisterReceiver(gatherReceiver);
        unregisterReceiver(giftBroadcast);
        unregisterReceiver(creditIsRunningLow);
        unBind();
        super.onPause();
        if (floatWindowType != 12 && isShowFloatWindow()) {
            clearScreenOn();
            closeFloatWindow();
        }
    }


    /**
     * Any dialog this receiver is already showing is dismissed before a new one is shown for the
     * incoming message, so at most one is open at a time.
     */
    BroadcastReceiver gatherReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            GatherBroadcastMessage gatherMessage = (GatherBroadcastMessage) intent.getSerializableExtra("gather_message_broadcast");
            if (gatherMessage != null) {
                if (dialogGrather != null) {
                    dialogGrather.dismiss();
                }
                dialogGrather = new GratherReceiveDialog(context,gatherMessage);
                dialogGrather.show();
            }
        }
    };

    // 礼物广播推向客户端的 窗口 以及view
    private WindowManager wm = null;
    private WindowManager.LayoutParams wmParams = null;
    private View bottomView = null;
    
    /**
     * giftBroadcastView and content are set together when the banner is attached and cleared
     * together when it is removed.
     */
    private View giftBroadcastView =null;
    private WindowManager.LayoutParams giftBroadWmParams = null;

    LinearLayout content = null;
    /**
     * Each message is queued on the shared dispatcher. If the banner was removed, for example by
     * the dispatcher's finish callback, it is rebuilt before queuing.
     */
    BroadcastReceiver giftBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            GiftBroadcastMessage giftMessage = (GiftBroadcastMessage) intent.getSerializableExtra("gift_broadcast");
            if (giftMessage != null) {
                if (giftBroadcastView == null|| content==null){
                    createBroadcastView();
                }
                GiftBroadcastManager.getInstance().getDispatcher().offer(giftMessage);
            }
        }
    };

    /**
     * The banner spans the full width and wraps its height. NOT_FOCUSABLE with NOT_TOUCH_MODAL
     * lets touches outside it reach the activity, and it sits 50 dp below the top.
     */
    private void initBroadcastView() {
        giftBroadWmParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        giftBroadWmParams.x = 0;
        giftBroadWmParams.y = ScreenUtil.dp2px(this,50);
        giftBroadWmParams.gravity = Gravity.TOP;
    }

    /**
     * Inflates a fresh banner, binds the dispatcher to its content container and adds it to the
     * window. The ready listener's finish removes the banner once the dispatcher signals it is
     * done.
     */
    private void createBroadcastView() {
        try {
            giftBroadcastView = LayoutInflater.from(this).inflate(R.layout.toast_gift_broadcast, null);
            content = giftBroadcastView.findViewById(R.id.content);

            GiftBroadcastManager.getInstance().getDispatcher().bind(this, content);

            wm.addView(giftBroadcastView, giftBroadWmParams);
            GiftBroadcastManager.getInstance().getDispatcher().setReadyListener(new GiftBroadcastDispatcher.ReadyListener() {
                @Override
                public void finish() {
                    unBind();
                    if (giftBroadcastView!=null&&wm!=null) {
                        wm.removeView(giftBroadcastView);
                        giftBroadcastView=null;
                        content=null;
                    }
                }

                @Override
                public void isReady() {

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * The dispatcher is unbound only while a banner and its container both exist. The view is then
     * removed from the window, and both fields are nulled so the gift receiver knows to rebuild
     * it.
     */
    private void unBind() {
        try {
            if (giftBroadcastView != null && content != null) {
                GiftBroadcastManager.getInstance().getDispatcher().unBind();
            }
            if (wm != null && giftBroadcastView != null) {
                wm.removeView(giftBroadcastView);
                giftBroadcastView = null;
                content = null;
            }
        } catch (Exception e) {
        }
    }
    // 礼物广播to客户端 结束


    BroadcastReceiver creditIsRunningLow = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A new dialog is made only when none exists or the current one is not showing, so
            // repeated broadcasts do not stack dialogs. Its action opens the recharge screen.
            if (dialogCreditLow == null || dialogCreditLow.getDialog() == null || !dialogCreditLow.getDialog().isShowing()) {
                dialogCreditLow = new ChatRoomTipsDialog(context);
                dialogCreditLow.show(R.string.mine_credit_is_running_hint, view -> {
                    IntentUtils.startRecharge(context);
                });
            }
        }
    };


    /**
     * The window position is held in static fields and computed only while wmViewX is 0. For
     * example, with width 1080 and height 1920, x = 1080 - 216 = 864, y = 1920 - 200 - 180 = 1540,
     * and the window is 180 × 180.
     */
    private void initFloatView() {
        wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        wmParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        screenWidth = ScreenUtil.getScreenWidth(this);
        if (wmViewX == 0) {
            wmViewX = screenWidth - screenWidth / 5;
            wmViewY = ScreenUtil.getScreenHeight(this) - 200 - screenWidth / 6;
        }
        wmParams.x = wmViewX;
        wmParams.y = wmViewY;
        wmParams.width = screenWidth / 6;
        wmParams.height = screenWidth / 6;
        wmParams.gravity = Gravity.START | Gravity.TOP;
    }

    /**
     * Static, so a position set by one instance carries over to later instances of any subclass.
     */
    private static int wmViewX;
    private static int wmViewY;


    /**
     * Posting to rootView delays display until the view's message queue runs. closeFloatWindow can
     * cancel the post, and nothing is posted while rootView is null.
     */
    protected void showFloatWindowDelay() {
        if ( rootView!=null &&  isShowFloatWindow()) {
            Log.d("dq ", " ShowFloatWindow");
            rootView.post(floatWindowRunnable);
        }
    }

    protected boolean isShowFloatWindow() {
        // True only when the flag is on, the chat-room manager holds room info, and this activity
        // is not ChatRoomActivity itself.
        return isShowFloatView && ChatRoomManager.getInstance() != null && ChatRoomManager.getInstance().getRoomInfo() != null && !(this instanceof ChatRoomActivity);
    }

    @Override
    protected void onDestroy() {
        // Closes the float window unless the type is 12, then dismisses any dialog the receivers
        // opened.
        super.onDestroy();
        destroyWindow();
        clearDialog();
    }

    private void clearDialog() {
        if (dialogGrather != null) {
            dialogGrather.dismiss();
        }
        if (dialogCreditLow != null) {
            dialogCreditLow.dismiss();
        }
    }

    private ChatRoomTipsDialog dialogCreditLow;
    private GratherReceiveDialog dialogGrather;
    /**
     * Passed to FloatWindowManager.showFloatWindow. onCreate sets 10, and 12 exempts the window
     * from closing on pause, back and destroy.
     */
    protected int floatWindowType = 0;

    /**
     * Kept in a field so closeFloatWindow can remove the same instance from rootView's queue.
     */
    private final Runnable floatWindowRunnable = new Runnable() {
        @Override
        public void run() {
            showFloatWindow();
        }
    };


    /**
     * The listener can only be attached after the manager has created a float view. If none
     * exists, addFloatWindowClickListener returns without doing anything.
     */
    protected void showFloatWindow() {
        floatWindowManager.showFloatWindow(this, floatWindowType);
        addFloatWindowClickListener();
    }

    protected void closeFloatWindow() {
        if (rootView != null) {
            // Removes a pending show, so pausing before the post runs stops the window from
            // appearing.
            rootView.removeCallbacks(floatWindowRunnable);
        }
        if (floatWindowManager != null) {
            floatWindowManager.dismissFloatWindow();
        }
    }

    private void addFloatWindowClickListener() {
        IFloatView floatView = floatWindowManager.getFloatView();
        if (floatView == null) {
            return;
        }
        // The close button dismisses the window, and a tap returns to the room. Move and drag
        // events are only logged.
        floatView.setFloatViewListener(new FloatViewListener() {
            @Override
            public void onClose() {
                closeFloatWindow();
            }

            @Override
            public void onClick() {
                onFloatWindowClick();
            }

            @Override
            public void onMoved() {
                Log.d("dq", "onMoved");
            }

            @Override
            public void onDragged() {
                Log.d("dq", "onDragged");
            }
        });
    }


    private void keepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void clearScreenOn() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    protected void onFloatWindowClick() {
        // Re-enters the current room using the id and channel name from getCf(). Nothing happens
        // when the manager or getCf() is null.
        if (ChatRoomManager.getInstance() != null && ChatRoomManager.getInstance().getCf() != null) {
            ChatRoomEnterUtil.enterRoom(this, ChatRoomManager.getInstance().getCf().getChatRoomId(), ChatRoomManager.getInstance().getCf().getmChannelName(), "");
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back also closes the float window unless the type is 12.
        destroyWindow();
    }

    private void destroyWindow() {
        if (floatWindowType != 12) {
            closeFloatWindow();
        }
    }
}
