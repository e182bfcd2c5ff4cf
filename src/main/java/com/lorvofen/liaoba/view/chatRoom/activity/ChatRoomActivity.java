/*
 * Runs the voice chat room screen. It reads the room id, channel name and password from its launch
 * intent, then either reattaches to the room the ChatRoomManager singleton already holds or asks
 * the presenter to join a new one. Presenter callbacks (getRoomInfo, refreshRoomInfo, showError,
 * showSuccess) fill in the header, seats, messages and online strip. ChatRoomView callbacks from
 * the manager drive seat, speaking, theme and unread-count updates, most of them wrapped in
 * runOnUiThread so they may arrive on any thread. EventBus events from dialogs are turned into
 * presenter requests or manager calls, and a bound ChatRoomService thread, the activity banner and
 * a delayed message handler are torn down in onDestroy.
 */
package com.lorvofen.liaoba.view.chatRoom.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.ksbk.baseprojectlib.UI.ShapeImageView;
import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.Umeng.share.UmengUtils;
import com.lorvofen.liaoba.api.NetWorkApi;
import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomMember;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomMessage;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomOnlineMember;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomUser;
import com.lorvofen.liaoba.bean.chatRoom.RoomActivity;
import com.lorvofen.liaoba.common.utils.DialogUtil;
import com.lorvofen.liaoba.common.utils.GlideUtils;
import com.lorvofen.liaoba.common.utils.GsonUtil;
import com.lorvofen.liaoba.common.utils.ScreenUtil;
import com.lorvofen.liaoba.common.utils.SharedPre;
import com.lorvofen.liaoba.common.utils.SimulatorUtils;
import com.lorvofen.liaoba.common.utils.StringFormatUtils;
import com.lorvofen.liaoba.common.utils.TimeUtil;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.common.widget.DefaultItemDecoration;
import com.lorvofen.liaoba.common.widget.MarqueeTextView;
import com.lorvofen.liaoba.model.chatRoom.ChatRoomLogic;
import com.lorvofen.liaoba.oss.manager.OSSManager;
import com.lorvofen.liaoba.presenter.chatRoom.impl.ChatRoomPresenterImp;
import com.lorvofen.liaoba.presenter.chatRoom.interfaces.ChatRoomContract;
import com.lorvofen.liaoba.services.ChatRoomService;
import com.lorvofen.liaoba.view.chatRoom.adapter.ChatRoomOnlineAdapter;
import com.lorvofen.liaoba.view.chatRoom.adapter.ChatRoomSeatAdapter;
import com.lorvofen.liaoba.view.chatRoom.adapter.message.ChatRoomCustomIncomingImageMessageViewHolder;
import com.lorvofen.liaoba.view.chatRoom.adapter.message.ChatRoomCustomIncomingTextMessageViewHolder;
import com.lorvofen.liaoba.view.chatRoom.adapter.message.ChatRoomCustomSystemMessageViewHolder;
import com.lorvofen.liaoba.view.chatRoom.eventBus.ChatRoomEventMute;
import com.lorvofen.liaoba.view.chatRoom.eventBus.ChatRoomEventSmallAndExit;
import com.lorvofen.liaoba.view.chatRoom.eventBus.ChatRoomInfoSetEvents;
import com.lorvofen.liaoba.view.chatRoom.eventBus.ChatRoomSeatOperationEvents;
import com.lorvofen.liaoba.view.chatRoom.helper.ChatRoomConfigure;
import com.lorvofen.liaoba.view.chatRoom.helper.ChatRoomViewHelper;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomView;
import com.lorvofen.liaoba.view.chatRoom.manager.UserPermission;
import com.lorvofen.liaoba.view.chatRoom.utils.ChatRoomMessagesUtils;
import com.lorvofen.liaoba.view.chatRoom.utils.ChatRoomRequestUtils;
import com.lorvofen.liaoba.view.chatRoom.utils.SoftKeyboardUtil;
import com.lorvofen.liaoba.view.chatRoom.view.ChatRoomDetailDialog;
import com.lorvofen.liaoba.view.chatRoom.view.ChatRoomFingerGeussingGameDialog;
import com.lorvofen.liaoba.view.chatRoom.view.ChatRoomFingerGuessingVsDialog;
import com.lorvofen.liaoba.view.chatRoom.view.ChatRoomGiftDialog;
import com.lorvofen.liaoba.view.chatRoom.view.ChatRoomMusicPlayerDialog;
import com.lorvofen.liaoba.view.chatRoom.view.ChatRoomOnlineListDialogView;
import com.lorvofen.liaoba.view.chatRoom.view.SeatView;
import com.lorvofen.liaoba.view.common.activity.WebViewActivity;
import com.lorvofen.liaoba.view.common.utils.IntentUtils;
import com.lorvofen.liaoba.view.main.helper.TakePhotoHelper;
import com.lorvofen.liaoba.view.main.other.GlideImageLoader;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;
import com.qiang.base.widget.svprogresshud.SVProgressHUD;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.Banner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view contract and the manager's ChatRoomView. It is also chatkit's
 * input listener, so submitted text is sent as a room message, and chatkit's ContentChecker, so
 * custom message types such as system messages get their own view holder.
 */
public class ChatRoomActivity extends ChatRoomBaseActivity<ChatRoomLogic, ChatRoomPresenterImp> implements ChatRoomContract.View,
        ChatRoomView, MessageInput.InputListener, MessageHolders.ContentChecker<ChatRoomMessage> {


    /**
     * Holds the room id, channel name, password, permission, theme id and mute flag for the
     * current room. When reentering the same room it is taken from the manager; otherwise initCf
     * builds it. It stays null if initCf finishes early.
     */
    ChatRoomConfigure chatRoomConfigure;

    /**
     * Receives the theme background in onThemeChange and is passed to the keyboard-height helper
     * in onInitView.
     */
    @BindView(R.id.chat_room_parent)
    FrameLayout chatRoomParent;
    @BindView(R.id.chat_room_avatar)
    ShapeImageView chatRoomAvatar;
    @BindView(R.id.chat_room_title)
    AppCompatTextView chatRoomTitle;
    @BindView(R.id.chat_room_lv)
    AppCompatTextView chatRoomLv;
    @BindView(R.id.chat_room_id)
    AppCompatTextView chatRoomId;
    @BindView(R.id.chat_room_attention)
    AppCompatTextView chatRoomAttention;
    /**
     * Visible only while the room is muted; is_mute toggles it.
     */
    @BindView(R.id.chat_room_mute)
    ShapeImageView chatRoomMute;
    @BindView(R.id.chat_room_seat_recycler)
    RecyclerView chatRoomSeatRecycler;
    /**
     * Its adapter may be one the manager kept from an earlier visit, so history survives leaving
     * and reentering the same room.
     */
    @BindView(R.id.chat_room_message_recycler)
    MessagesList messagesList;
    @BindView(R.id.chat_room_message_input)
    MessageInput messageInput;
    /**
     * Shown and hidden by showInput; a back press hides it before the normal back handling runs.
     */
    @BindView(R.id.chat_room_input_frame)
    FrameLayout chatRoomInputFrame;
    /**
     * Bound to the manager together with giftDispatcherLayout and enterDiapatcher in onResume, and
     * unbound in onPause, so effects only target a visible screen.
     */
    @BindView(R.id.effect_layout)
    LinearLayout effectLayout;
    @BindView(R.id.tv_family)
    MarqueeTextView tvFamily;
    /**
     * Started only when refreshRoomInfo delivers at least one activity with a show url; autoplay
     * is paired with onResume and onPause.
     */
    @BindView(R.id.activity_banner)
    Banner activitiesBanner;


    /**
     * Recreated on every initSeatList call, which happens at start-up, after join and whenever the
     * seat count changes.
     */
    private ChatRoomSeatAdapter chatRoomSeatAdapter;
    /**
     * Its list is mutated in place by onEnterRoomUser and onLevelRoomUser and replaced wholesale
     * by getOnlineList.
     */
    private ChatRoomOnlineAdapter chatRoomOnlineAdapter;
    @BindView(R.id.chat_room_online_tv)
    TextView onlineNum;
    @BindView(R.id.chat_room_online_recycler)
    RecyclerView chatRoomOnlineRecycler;
    @BindView(R.id.gift_dispatcher)
    LinearLayout giftDispatcherLayout;
    /**
     * Shows the unread count while it is above zero. A click scrolls back to the newest message;
     * see initMessageList.
     */
    @BindView(R.id.message_un_read)
    TextView messageUnRead;
    @BindView(R.id.enter_dispatcher)
    LinearLayout enterDiapatcher;
    @BindView(R.id.chat_room_billboard_tv)
    TextView tvContribution;

    /**
     * Each of these dialogs is created lazily on first use and then reused for the rest of the
     * activity's life.
     */
    private ChatRoomGiftDialog giftDialog;
    private ChatRoomDetailDialog chatRoomDetailDialog;
    ChatRoomOnlineListDialogView onlineListDialogView;
    private ChatRoomMusicPlayerDialog musicPlayerDialog;
    /**
     * Visible only while the current user sits in a seat (onSeatStatusChange), and it opens the
     * music player only in that case.
     */
    @BindView(R.id.chat_room_music_iv)
    ImageView musicIv;

    /**
     * Shown while a fresh join is in progress. It is dismissed by refreshRoomInfo, showError or
     * showErrorWithStatus.
     */
    private SVProgressHUD svProgressHUD;

    /**
     * Delivers finger-guessing history messages one at a time. onDestroy removes its pending
     * what=1 messages.
     */
    MyHandler myHandler = new MyHandler(ChatRoomActivity.this);

    /**
     * The latest room info from getRoomInfo, or the manager's copy when reentering. isSendImage
     * reads its picture permission.
     */
    private ChatRoom chatRoom;


    /**
     * Static, and holds the activity only through a WeakReference, so delayed messages queued by
     * getFingerGuessingHistory do not keep a finished activity reachable.
     */
    private static class MyHandler extends Handler {
        //持有弱引用HandlerActivity,GC回收时会被回收掉.
        WeakReference<ChatRoomActivity> mActivity;

        MyHandler(ChatRoomActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ChatRoomActivity activity = mActivity.get();
            // Drops the message once the activity has been collected or is finishing, or before
            // initMessageList has created an adapter.
            if (activity == null||activity.isFinishing()||activity.messagesAdapter==null) {
                //弱引用持有
                return;
            }

            // A what=1 message carries one serialized ChatRoomMessage under the "message" key.
            // addToStart places it at the newest end and scrolls to it. Any failure while reading
            // or adding it is swallowed, so one bad entry does not affect the others.
            if (msg.what == 1) {
                try {
                    ChatRoomMessage message = (ChatRoomMessage) msg.getData().getSerializable("message");
                    if (message != null)
                        activity.messagesAdapter.addToStart(message, true);
                }catch (Exception e){

                }

            }
        }
    }



    /**
     * Puts the three values into the extras read by initCf. FLAG_ACTIVITY_NEW_TASK lets a
     * non-activity Context start the screen. initCf finishes immediately if the room id or channel
     * name is null or empty, while the password may be null.
     */
    public static void start(Context context, String roomId, String channelName,String roomPsw) {
        Intent intent = new Intent(context, ChatRoomActivity.class);
        intent.putExtra("CHAT_ROOM_ID", roomId);
        intent.putExtra("CHANNEL_NAME", channelName);
        intent.putExtra("CHAT_ROOM_PASSWORD", roomPsw);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //防止一秒内重复触发骰子
    private long dice_time = 0;
    /**
     * Set once avatar requests for the first online users have gone out in onlineNumChange, and
     * cleared when getOnlineList delivers a list. This means each list load triggers the requests
     * at most once.
     */
    private boolean isGetOnlineList = false;


    /**
     * Returns null, so no toolbar is shown. It also hides the navigation bar in immersive mode,
     * makes the window full screen and keeps the screen on for the whole session.
     */
    @Override
    protected CommonToolbar setToolbar() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // SYSTEM_UI_FLAG_IMMERSIVE exists only from API 19, so older devices get only the
        // full-screen and keep-on flags.
        if (Build.VERSION.SDK_INT >= 19) {
            attrs.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        }
        getWindow().setAttributes(attrs);
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return null;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Created before initCf, because the fresh-join branch of initCf shows it right away.
        svProgressHUD = new SVProgressHUD(this);
        // initCf returns false after calling finish when the intent lacks a room id or channel
        // name. The message list, seats, online strip and service are then never set up.
        if (initCf()) {
            initMessageList();
            initSeatList();
            initChatRoomOnline();
            initService();
        }
        // Runs whether or not initCf succeeded, but is skipped on emulators as detected by
        // SimulatorUtils.
        if (!SimulatorUtils.isSimulator(this)) {
            ChatRoomViewHelper.setMyInputHeight(this, chatRoomParent, getWindow().getDecorView(), chatRoomInputFrame, messagesList);
        }
    }

    /**
     * Result of bindService. onDestroy calls unbindService only when this is true, because
     * unbinding a connection that was never bound throws.
     */
    private boolean isBind = false;

    private void initService() {
        Intent intent = new Intent(this, ChatRoomService.class);
        // BIND_AUTO_CREATE creates ChatRoomService if it is not running. The worker thread starts
        // only once onServiceConnected hands back the binder.
        isBind = bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    private ChatRoomService.MyBinder myBinder;
    /**
     * Casts the binder to ChatRoomService.MyBinder, which works only when the service returns that
     * type. Once connected it starts the service thread, which onDestroy stops. A disconnect takes
     * no action.
     */
    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            myBinder = (ChatRoomService.MyBinder) service;
            myBinder.startThread();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_room;
    }

    /**
     * The activity itself is the view that the base class hands to the presenter.
     */
    @Override
    protected BaseView getView() {
        return this;
    }

    /**
     * chatkit asks this for each custom content type registered in initMessageList. Type 1 matches
     * messages whose message_type is 1, and type 4 matches messages carrying a red packet. Any
     * other type returns false. For example, a message with message_type 1 is drawn with the
     * system-message layout, while one with message_type 2 falls back to the default text or image
     * holder.
     */
    @Override
    public boolean hasContentFor(ChatRoomMessage message, byte type) {
        switch (type) {
            //系统消息
            case 1:
                return message.getMessage_type() == 1;
            //红包
            case 4:
                return message.getRed_packet() != null;
        }
        return false;
    }

    @Override
    protected void onEvent() {
        // Volume keys then change the voice-call stream that room audio plays on. The EventBus
        // registration made here is undone in onDestroy.
        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds the effect layouts on every resume because onPause unbinds them.
        ChatRoomManager.getInstance(this).bindEffectLayout(effectLayout, giftDispatcherLayout, enterDiapatcher);
        activitiesBanner.startAutoPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ChatRoomManager.getInstance().unBindEffectLayout();
        activitiesBanner.stopAutoPlay();
    }

    @Override
    protected void onDestroy() {
        // Only queued what=1 messages are removed here. Runnables posted by
        // getFingerGuessingHistory can still run, and the handler's isFinishing check drops
        // whatever they send.
        myHandler.removeMessages(1);
        super.onDestroy();
        // The isRegistered guard avoids EventBus complaining when onEvent never ran.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        UmengUtils.release(this);
        // myBinder is null if the service never connected, so the thread is stopped only when it
        // could have been started.
        if (myBinder != null) {
            myBinder.stopThread();
        }
        if (isBind) {
            unbindService(connection);
        }
        // Only a gift dialog that was actually opened has a loop to clear.
        if (giftDialog != null)
            giftDialog.clearLoop();
    }

    @Override
    public void onBackPressed() {
        // Hides the input frame and the keyboard first. The default back handling still runs
        // afterwards, so the press also leaves the screen.
        if (chatRoomInputFrame.getVisibility() == View.VISIBLE) {
            showInput(false);
        }
        super.onBackPressed();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * using for umeng
         * umeng.
         */
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onSubmit(CharSequence charSequence) {
        // The text is wrapped as a plain text room message and sent through the manager. Returning
        // true tells chatkit to clear the input box.
        ChatRoomManager.getInstance().sendMessage(ChatRoomMessagesUtils.getSimpleTextMessage(charSequence.toString()));
        return true;
    }

    /**
     * Stores the mute flag in the shared configure so a later reentry restores the icon from it in
     * initCf. It then mutes or unmutes every remote audio stream on the RTC engine and updates the
     * icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chatRoomMute(ChatRoomEventMute mute) {
        ChatRoomManager.getInstance().getCf().setMute(mute.isMute());
        getRtcEngine().muteAllRemoteAudioStreams(mute.isMute());
        is_mute(mute.isMute());
    }

    /**
     * A "small" event only finishes the screen and leaves the manager's room session alive.
     * Starting again with the same room id then takes the isSameRoom path in initCf. An exit event
     * also tells the manager to leave the room.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chatRoomExit(ChatRoomEventSmallAndExit exit) {
        if (exit.isSmall()) {
            finish();
        }

        if (exit.isExit()) {
            finish();
            ChatRoomManager.getInstance(this).exit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chatRoomSeatOperations(ChatRoomSeatOperationEvents events) {
        switch (events.getOperation()) {
            case UP_SEAT:
                // Seat positions are zero-based in the manager and the seat grid, but the server
                // request is one-based. For example, event position 2 becomes upSeat(roomId, 3).
                mPresenter.upSeat(chatRoomConfigure.getChatRoomId(), events.getSeatPosition() + 1);
                break;
                case INVITE_TO_UP_SEAT:
                    // The invited user receives this message, and the manager reports it back
                    // through onInviteToSeat.
                    ChatRoomManager.getInstance().sendMessage(ChatRoomMessagesUtils.getInviteToSeatMessage(events.getChatRoomUserId()));
                    break;
            // Mic and kick operations address a user id, while the seat open/close and mic-lock
            // operations address a seat position.
            case OPEN_MIC:
                ChatRoomManager.getInstance().openMic(events.getChatRoomUser().getId(), true);
                break;
            case CLOSE_MIC:
                ChatRoomManager.getInstance().openMic(events.getChatRoomUser().getId(), false);
                break;
            case OPEN_SEAT:
                ChatRoomManager.getInstance().openSeat(events.getSeatPosition(), true);
                break;
            case CLOSE_SEAT:
                ChatRoomManager.getInstance().openSeat(events.getSeatPosition(), false);
                break;
            case MIC_LOCK:
                ChatRoomManager.getInstance().seatMicLock(events.getSeatPosition(), true);
                break;
            case MIC_UNLOCK:
                ChatRoomManager.getInstance().seatMicLock(events.getSeatPosition(), false);
                break;
            case KILL_OUT_OF_SEAT:
                ChatRoomManager.getInstance().killOutOfSeat(events.getChatRoomUser().getId());
                break;
            case MEMBER_CONTROL_AUTH_ADMIN:
                mPresenter.authSetAdmin(chatRoomConfigure.getChatRoomId(), events.getChatRoomUserId(), events.getChatRoomUserName());
                break;
            case MEMBER_CONTROL_AUTH_MEMBER:
                mPresenter.authSetMember(chatRoomConfigure.getChatRoomId(), events.getChatRoomUserId(), events.getChatRoomUserName());
                break;
            case MEMBER_CONTROL_AUTH_CANCEL:
                mPresenter.authCancel(chatRoomConfigure.getChatRoomId(), events.getChatRoomUserId(), events.getChatRoomUserName());
                break;
            case KILL_OUT_OF_ROOM:
                // On success the presenter calls killOutOfRoomSuccess, which announces the kick in
                // the room.
                mPresenter.killOutOfRoom(chatRoomConfigure.getChatRoomId(), events.getChatRoomUser(), events.getKillOfTime());
                break;
            // PHOTO_GRAPH opens the camera and PHOTO_TAKE opens the gallery. The chosen image
            // comes back through takeSuccess.
            case PHOTO_GRAPH:
                getPicture(true);
                break;
            case PHOTO_TAKE:
                getPicture(false);
                break;
            case DICE:
                // The number of dice comes from the room info the manager holds, so room info must
                // be loaded before this event arrives.
                ChatRoomManager.getInstance().sendMessage(ChatRoomMessagesUtils.getDicesMessage(ChatRoomManager.getInstance().getRoomInfo().getDiceCount()));
                break;
            case FINGER_GUESSING:
                // Created on first use and reused afterwards.
                if(fingerGeussingGameDialog==null){
                    fingerGeussingGameDialog=new ChatRoomFingerGeussingGameDialog(this);
                }
                fingerGeussingGameDialog.show();
                break;
            case GIFT_GIVE:
                showGiftDialog(events.getChatRoomUser());
                break;
            case ROOM_CLOSURE:
                mPresenter.roomClosure(chatRoomConfigure.getChatRoomId());
                break;
            case SUPER_ROOM_FIRST:
                mPresenter.roomPutToFirst(chatRoomConfigure.getChatRoomId());
                break;
            case SUPER_ROOM_LOCK:
                mPresenter.roomSuperLock(chatRoomConfigure.getChatRoomId());
                break;
            case SHARE:
                showShare();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chatRoomInfoSet(ChatRoomInfoSetEvents events) {
        switch (events.getOperation()) {
            case PASSWORD:
                mPresenter.setRoomPassword(chatRoomConfigure.getChatRoomId(), events.getContent());
                break;
            default:
                break;
        }
    }

    /**
     * The position indexes the seat adapter. The update is posted to the main thread, and nothing
     * happens once the activity is finishing.
     */
    @Override
    public void onSeatChange(int position) {

        LogUtil.d("onSeatChange", position + "");

        if (isFinishing())
            return;
        runOnUiThread(() -> chatRoomSeatAdapter.notifyItemChanged(position));
    }

    @Override
    public void onSpeaking(int position, int volume) {
        // Called repeatedly with voice levels, so it returns early once the screen is finishing
        // rather than queue more UI work.
        if (isFinishing())
            return;
        runOnUiThread(() -> {
            LogUtil.d("speaking", volume + "-----" + position);
            try {
                // Looks up the child view at that index in the seat recycler. If there is no such
                // child, or the child is not a SeatView, the exception is swallowed and that level
                // is dropped.
                SeatView seatView = ((SeatView) chatRoomSeatRecycler.getChildAt(position));
                seatView.isSpeaking(volume);
            } catch (Exception e) {

            }
        });
    }

    /**
     * Has the same effect as the exit event: the screen closes and the manager leaves the room.
     */
    @Override
    public void levelRoom() {
        finish();
        ChatRoomManager.getInstance().exit();
    }

    @Override
    public void onThemeChange(String id) {

        // Ids "1" to "11" map to bg_chat_room01 to bg_chat_room11; for example, "7" selects
        // bg_chat_room07. An empty id returns here, and any other id leaves drawableId at 0, so
        // the current background stays.
        if (id.isEmpty())
            return;
        int drawableId = 0;
        switch (id) {
            case "1":
                drawableId = R.drawable.bg_chat_room01;
                break;
            case "2":
                drawableId = R.drawable.bg_chat_room02;
                break;
            case "3":
                drawableId = R.drawable.bg_chat_room03;
                break;
            case "4":
                drawableId = R.drawable.bg_chat_room04;
                break;
            case "5":
                drawableId = R.drawable.bg_chat_room05;
                break;
            case "6":
                drawableId = R.drawable.bg_chat_room06;
                break;
            case "7":
                drawableId = R.drawable.bg_chat_room07;
                break;
            case "8":
                drawableId = R.drawable.bg_chat_room08;
                break;
            case "9":
                drawableId = R.drawable.bg_chat_room09;
                break;
            case "10":
                drawableId = R.drawable.bg_chat_room10;
                break;
            case "11":
                drawableId = R.drawable.bg_chat_room11;
                break;
            default:
                break;
        }
        if (drawableId > 0 && chatRoomParent != null)
            chatRoomParent.setBackgroundResource(drawableId);

    }


    @Override
    public void onInviteToSeat(String inviteId) {
        // The tip names the inviter's id. The confirm handler below rechecks seats when the user
        // accepts, not when the invite arrives.
        if (isFinishing())
            return;
        runOnUiThread(() -> {
            DialogUtil.showDarkThemeTip(this, StringFormatUtils.format(R.string.chat_room_operation_invite_to_seat_hint, inviteId), v -> {
                // A non-negative index means the current user already sits in a seat, so accepting
                // does nothing.
                int index = ChatRoomManager.getInstance().getIndexSeat(Util.getId());
                if (index >= 0) {
                    //已在座位上
                } else if ((index = ChatRoomManager.getInstance().getEmptySeat()) < 0) {
                    LogUtil.toast(this, R.string.chat_room_seat_had_filled);
                } else {
                    // Sends the one-based seat number to the server and at once places the current
                    // user in the zero-based slot locally. For example, empty seat 0 gives
                    // upSeat(roomId, 1) and UpSeat(0, member).
                    mPresenter.upSeat(chatRoomConfigure.getChatRoomId(), index + 1);
                    ChatRoomMember chatRoomMember = new ChatRoomMember(new ChatRoomUser(Util.getId(), Util.getUserName(), Util.getUserAvatar(), Util.getUserSex()));
                    ChatRoomManager.getInstance().UpSeat(index, chatRoomMember);
                }


            });
        });

    }
    @Override
    public void onlineNumChange(int onlineNumber) {
        // The onlineNumber argument is not read. The method only uses the change as a signal to
        // fetch avatars for the first online users.
        if (isFinishing())
            return;
        runOnUiThread(() -> {
            // Copies the manager's list so that the subList below is a view of this copy, not of
            // the manager's own collection.
            List<String> onlineList = new ArrayList<>(ChatRoomManager.getInstance().getOnlineUser());
            // Caps the requests at five. For example, eight online users lead to avatar requests
            // for the first five only.
            if (onlineList.size() > 5) {
                onlineList = onlineList.subList(0, 5);
            }
            if (!isGetOnlineList && mPresenter != null && !isFinishing() && chatRoomConfigure != null) {
                // When the online list is empty the flag stays false, so the next call tries
                // again.
                if (onlineList.size() > 0) {
                    for (String id : onlineList) {
                        ChatRoomManager.getInstance().getUserAttr(id, "avatar");
                    }
                    isGetOnlineList = true;
                }
            }
        });

    }

    /**
     * Unlike the seat callbacks this one touches the view directly, so it has to be called on the
     * main thread. initChatRoomInfo also calls it with the room's cost_money.
     */
    @Override
    public void onContributionChange(String contribution) {
        if(tvContribution!=null)
        tvContribution.setText(contribution);
    }

    /**
     * Leaving the seat also closes an open music player, since music is only offered to seated
     * users.
     */
    @Override
    public void onSeatStatusChange(boolean in_seat) {
        runOnUiThread(() -> {
            if (in_seat) {
                if (musicIv != null)
                    musicIv.setVisibility(View.VISIBLE);
            } else {
                if (musicPlayerDialog != null && musicPlayerDialog.isShowing()) {
                    musicPlayerDialog.dismiss();
                }
                if (musicIv != null)
                    musicIv.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Touches the view without runOnUiThread, so callers must be on the main thread. A count above
     * zero shows the label with that number, and zero or less hides it.
     */
    @Override
    public void onUnReadMessageChange(int messageUnRead) {
        LogUtil.d("message_list", messageUnRead + "");
        if (this.messageUnRead == null) {
            return;
        }
        if (messageUnRead > 0) {
            if (this.messageUnRead.getVisibility() == View.GONE) {
                this.messageUnRead.setVisibility(View.VISIBLE);
            }
            this.messageUnRead.setText(StringFormatUtils.format(R.string.chat_room_message_un_read, messageUnRead));
        } else {
            this.messageUnRead.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the whole seat grid with a new adapter instead of notifying changes, since the
     * number of items itself changed.
     */
    @Override
    public void onSeatNumberChange() {
        if (isFinishing())
            return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initSeatList();
            }
        });

    }

    /**
     * Handles the join result. The permission and entry-effect data are set on the configure
     * before notifyManager hands that configure to the manager. The refreshRoomInfo request fills
     * the header and banner later, when its own callback arrives.
     */
    @Override
    public void getRoomInfo(ChatRoom chatRoom) {
        this.chatRoom = chatRoom;
        mPresenter.refreshRoomInfo(chatRoom.getRoom_id());
        chatRoomConfigure.setPermission(chatRoom.getUser_type());
        chatRoomConfigure.setEnter_room_prop_name(chatRoom.getProp_name());
        chatRoomConfigure.setEnter_room_prop_effect_url(chatRoom.getEnterEffect());
        // The seat count is pushed to the manager before notifyManager starts the joins, so seats
        // the signalling channel replays land in the new seat list that initSeatList shows.
        ChatRoomManager.getInstance().changeSeatNum(chatRoom.getSeatNumber());
        // The returned flag is true only on the manager's first binding to this room. It gates the
        // one-time welcome messages and the history request below.
        boolean isFirst = ChatRoomManager.getInstance(this).notifyManager(this, chatRoom, chatRoomConfigure);
        // The message list and seats are rebuilt here because the manager now holds this room's
        // adapter and seat list.
        initMessageList();
        initSeatList();
        if (isFirst && messagesAdapter != null) {
            mPresenter.getFingerGuessingHistory(chatRoomConfigure.getChatRoomId());
            // Each addToStart puts its message at the newest end, so the room report appears below
            // the enter hint.
            messagesAdapter.addToStart(ChatRoomMessagesUtils.getSystemTextMessage(getString(R.string.chat_room_hint_enter_room)), true);
            if (!chatRoom.getRoom_report().isEmpty()) {
                messagesAdapter.addToStart(ChatRoomMessagesUtils.getSystemTextMessage(chatRoom.getRoom_report()), true);
            }

        }

    }

    @Override
    public void getOnlineList(List<ChatRoomOnlineMember> list) {
        // Clearing the flag lets the next onlineNumChange request avatars again.
        isGetOnlineList = false;
        if (chatRoomOnlineAdapter != null) {
            chatRoomOnlineAdapter.setList(list);
            chatRoomOnlineAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onEnterRoomUser(ChatRoomOnlineMember user, boolean isFirst) {
        if (isFinishing())
            return;
        if (chatRoomOnlineAdapter != null) {
            // A user who is already listed, matched by user_id, is ignored, so repeated enter
            // events add no duplicates.
            for (int i = 0; i < chatRoomOnlineAdapter.getList().size(); i++) {
                if (chatRoomOnlineAdapter.getList().get(i).getUser_id().equals(user.getUser_id())) {
                    return;
                }
            }
            // isFirst puts the user at the front of the strip; otherwise the user goes to the end.
            // For example, with [A, B], a new C and isFirst true the list becomes [C, A, B].
            if (isFirst)
                chatRoomOnlineAdapter.getList().add(0, user);
            else
                chatRoomOnlineAdapter.getList().add(user);
            chatRoomOnlineAdapter.notifyDataSetChanged();
        }
        LogUtil.d("chatRoomOnlineAdapter", GsonUtil.getGson().toJson(chatRoomOnlineAdapter.getList()));
    }

    @Override
    public void onLevelRoomUser(String id) {
        if (isFinishing())
            return;
        if (chatRoomOnlineAdapter != null) {
            // Removes only the first entry whose user_id matches, skipping null entries. An id not
            // in the list changes nothing.
            int index = -1;
            for (int i = 0; i < chatRoomOnlineAdapter.getList().size(); i++) {
                if (chatRoomOnlineAdapter.getList().get(i) != null && chatRoomOnlineAdapter.getList().get(i).getUser_id().equals(id)) {
                    index = i;
                    break;
                }
            }
            if (index >= 0&&index<chatRoomOnlineAdapter.getList().size()) {
                chatRoomOnlineAdapter.getList().remove(index);
                chatRoomOnlineAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getOnlineNum(int num) {
        onlineNum.setText(String.valueOf(num));
        // The manager keeps the count, so a reentry through initCf can show it again without a
        // request.
        ChatRoomManager.getInstance().setOnlineNum(num);
    }

    @Override
    public void refreshRoomInfo(ChatRoom chatRoom) {
        // Dismisses the join progress shown by initCf, since this callback arriving means the room
        // loaded.
        if (svProgressHUD != null && svProgressHUD.isShowing()) {
            svProgressHUD.dismiss();
        }
        initChatRoomInfo(chatRoom);
        if (ChatRoomManager.getInstance() != null) {
            ChatRoomManager.getInstance().setChatRoomInfo(chatRoom);
        }
        // The banner is only set up when the room lists activities. Otherwise whatever the banner
        // already shows stays.
        if (chatRoom.getActive() != null && chatRoom.getActive().size() > 0) {
            initActivitiesBanner(chatRoom.getActive());
        }
    }

    @Override
    public void getFingerGuessingHistory(List<ChatRoomMessage> list) {
        // Staggers the history so each entry appears in turn: entry i is posted after 300 * i ms.
        // For example, four entries arrive at 0, 300, 600 and 900 ms. An empty list posts nothing.
        int delayTime = 300;
        for (int i = 0; i < list.size(); i++) {
            final int index = i;
            myHandler.postDelayed(() -> {
                Message msg = new Message();
                msg.what = 1;
                Bundle bundle = new Bundle();
                bundle.putSerializable("message", list.get(index));
                msg.setData(bundle);
                // The runnable does not add the entry itself but sends a what=1 message, so
                // MyHandler's checks on the activity and adapter apply to each entry.
                myHandler.sendMessage(msg);
                LogUtil.d("myHandler", TimeUtil.getNowDate("mm:ss"));
            }, delayTime * i);
        }
    }

    @Override
    public void onUserUpSeat(int index) {
        // Returns early when the current user already holds a seat, so a confirmed seat is never
        // taken twice.
        if (ChatRoomManager.getInstance().getIndexSeat(Util.getId()) >= 0)
            return;
        // Places the current user's own name, avatar and sex into the zero-based seat index chosen
        // by the server response.
        ChatRoomMember chatRoomMember = new ChatRoomMember(new ChatRoomUser(Util.getId(), Util.getUserName(), Util.getUserAvatar(), Util.getUserSex()));
        ChatRoomManager.getInstance().UpSeat(index, chatRoomMember);
    }

    @Override
    public void showError(int requestCode, String message) {
        if (svProgressHUD != null && svProgressHUD.isShowing()) {
            svProgressHUD.dismiss();
        }
        // Request code 1 finishes the screen and then falls through to case 3, so it also shows
        // the message as a toast. Code 3 only shows the toast, and other codes only dismiss the
        // progress.
        switch (requestCode) {
            case 1:
                finish();
            case 3:
                LogUtil.toast(this, message);
                break;
            default:
                break;

        }

    }

    @Override
    public void showSuccess(int requestCode, String message) {
        switch (requestCode) {
            // Code 2 hides the follow button and marks the manager's room info as followed, so
            // later code sees is_follow as 1.
            case 2:
                chatRoomAttention.setVisibility(View.GONE);
                ChatRoomManager.getInstance(this).getRoomInfo().setIs_follow(1);
                break;
            // Codes 3, 5, 6, 7 and 8 all show the same success toast. Other codes do nothing.
            case 3:
            case 5:
                LogUtil.toast(this, R.string.action_success_tips);
                break;
            case 6:
            case 7:
            case 8:
                LogUtil.toast(this, R.string.action_success_tips);
                break;
            default:
                break;
        }
    }

    @Override
    public void showErrorWithStatus(String message) {
        if (svProgressHUD != null && svProgressHUD.isShowing()) {
            svProgressHUD.dismiss();
        }
        LogUtil.toast(this, message);
    }

    @Override
    public void killOutOfRoomSuccess(ChatRoomUser chatRoomUser) {
        // Shows the toast with the user's name, then sends the kick message carrying the user's id
        // to the room.
        LogUtil.toast(this, StringFormatUtils.format(R.string.chat_room_operation_kill_out_of_room_success_hint, chatRoomUser.getName()));
        ChatRoomManager.getInstance().sendMessage(ChatRoomMessagesUtils.getKillOutOfRoom(chatRoomUser.getId()));
    }

    @Override
    public void takeSuccess(TResult result) {
        // The base class is called first. The compressed image is then uploaded, and only its
        // resulting url is sent as an image message.
        super.takeSuccess(result);
        try {
            new OSSManager(ChatRoomActivity.this).uploadImage(result.getImage().getCompressPath(),
                    new OSSManager.UpLoadListener() {
                        @Override
                        public void onSuccess(String fileUrl) {
                            // The image message is sent only while the manager and its signal
                            // object still exist, since the upload may finish after the room has
                            // been left.
                            if (ChatRoomManager.getInstance() != null && ChatRoomManager.getInstance().getmSignal() != null) {
                                ChatRoomManager.getInstance().sendMessage(ChatRoomMessagesUtils.getImageMessage(fileUrl));
                            }
                        }

                        @Override
                        public void onFailure() {
                            LogUtil.toast(ChatRoomActivity.this, R.string.chat_room_hint_send_picture_error);
                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * Routes all bottom bar, top bar and room widget clicks through one switch keyed on the view
     * id.
     */
    @OnClick({R.id.chat_room_finger_game, R.id.chat_room_billboard_tv, R.id.chat_room_online_tv, R.id.top_close, R.id.top_more, R.id.chat_room_bottom_gift, R.id.chat_room_bottom_send_broadcast, R.id.chat_room_bottom_send_msg, R.id.chat_room_bottom_send_pic, R.id.chat_room_bottom_share, R.id.chat_room_dice, R.id.chat_room_avatar, R.id.chat_room_music_iv, R.id.chat_room_input_frame})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chat_room_input_frame:
                showInput(false);
                break;
            case R.id.chat_room_music_iv:
                // The music player opens only for a seated user; everyone else's click does
                // nothing.
                if (ChatRoomManager.getInstance().isSeat(Util.getId())) {
                    if (musicPlayerDialog == null) {
                        musicPlayerDialog = new ChatRoomMusicPlayerDialog(this);
                    }
                    musicPlayerDialog.show();
                }
                break;
            case R.id.chat_room_finger_game:
                // The finger game, picture, dice and more actions are forwarded to the manager's
                // user controller, which may be null before the room is ready.
                if (ChatRoomManager.getInstance(this).getUserController() != null) {
                    ChatRoomManager.getInstance(this).getUserController().toFingerGuessing();
                }
                break;
            case R.id.chat_room_billboard_tv:
                ChatRoomRankingListActivity.start(this, chatRoomConfigure.getChatRoomId());
                break;
            case R.id.chat_room_online_tv:
                showOnlineListDialog();
                break;
            case R.id.top_more:
                // The more menu needs a loaded room; the click is ignored otherwise.
                if (ChatRoomManager.getInstance().isChatRoomNotEmpty()) {
                    ChatRoomManager.getInstance().getUserController().toMore();
                }
                break;
            case R.id.top_close:
                ChatRoomViewHelper.showExit(this);
                break;
            case R.id.chat_room_bottom_gift:
                showGiftDialog(null);
                break;
            case R.id.chat_room_bottom_share:
                showShare();
                break;
            case R.id.chat_room_bottom_send_msg:
                // Opens the keyboard only when isSendText allows it. Otherwise a tip explains text
                // permission, and its confirm handler does nothing.
                if (isSendText()) {
                    showInput(true);
                } else {
                    DialogUtil.showDarkThemeTip(this, Util.getString(R.string.chat_roomHInt_auth_text), v -> {});
                }


                break;
            case R.id.chat_room_bottom_send_pic:
                if (ChatRoomManager.getInstance(this).getUserController() != null) {
                    ChatRoomManager.getInstance(this).getUserController().toPicture();
                }
                break;
            case R.id.chat_room_bottom_send_broadcast:
                ChatRoomViewHelper.showGatherDialog(this);
                break;
            case R.id.chat_room_dice:
                // Accepts at most one dice roll per second. For example, a click 800 ms after the
                // last accepted one is ignored, while one at 1001 ms goes through. The timestamp
                // is updated even when no controller exists.
                if (System.currentTimeMillis() - dice_time > 1000) {
                    if (ChatRoomManager.getInstance(this).getUserController() != null) {
                        ChatRoomManager.getInstance(this).getUserController().toDice();
                    }
                    dice_time = System.currentTimeMillis();
                }
                break;
            // initChatRoomInfo sets its own click listener on the avatar, which replaces the one
            // ButterKnife installs here, so this case is reached only before that runs.
            case R.id.chat_room_avatar:
                break;
            default:
                break;
        }
    }


    private boolean initCf() {
        String chatRoomId = getIntent().getStringExtra("CHAT_ROOM_ID");
        String channelName = getIntent().getStringExtra("CHANNEL_NAME");
        String psw=getIntent().getStringExtra("CHAT_ROOM_PASSWORD");
        // Without both a room id and a channel name nothing can be joined, so the screen finishes
        // and reports failure to onInitView.
        if (chatRoomId == null || chatRoomId.isEmpty() || channelName == null || channelName.isEmpty()) {
            finish();
            return false;
        }
        // Reentering the room the manager already holds restores the header, mute icon, theme,
        // online count and music button from the manager's state, with no new join.
        if (isSameRoom(chatRoomId)) {
            chatRoomConfigure = ChatRoomManager.getInstance().getCf();
            chatRoom = ChatRoomManager.getInstance().getRoomInfo();
            initChatRoomInfo(ChatRoomManager.getInstance().getRoomInfo());
            is_mute(ChatRoomManager.getInstance().getCf().isMute());
            // Hands this activity to the manager as the view for the room it already holds.
            ChatRoomManager.getInstance(this).notifyManager(this, chatRoom, chatRoomConfigure);
            onThemeChange(chatRoomConfigure.getTheme_id());
            getOnlineNum(ChatRoomManager.getInstance().getOnlineNumber());
            onSeatStatusChange(ChatRoomManager.getInstance().isSeat(Util.getId()));
            mPresenter.refreshRoomInfo(chatRoomConfigure.getChatRoomId());
            // Called with 0 only to trigger the avatar fetch, since that method ignores its
            // argument.
            onlineNumChange(0);
        } else {
            svProgressHUD.showWithStatus(getString(R.string.chat_room_join_loading));
            // Leaves whatever room the manager held before, so the new join starts without the old
            // room's state.
            ChatRoomManager.getInstance(this).exit();
            chatRoomConfigure = new ChatRoomConfigure.Builder()
                    .setChatRoomId(chatRoomId)
                    .setmChannelName(channelName)
                    .setPassword(psw)
                    .build();
            // The join result comes back through getRoomInfo on success or showError on failure.
            mPresenter.joinRoom(chatRoomConfigure.getChatRoomId(), chatRoomConfigure.getPassword());
        }

        return true;
    }

    private void initMessageList() {
        ChatRoomCustomIncomingTextMessageViewHolder.Payload payload = new ChatRoomCustomIncomingTextMessageViewHolder.Payload();
        // Avatar clicks in text messages open that user through the manager's user controller.
        payload.avatarClickListener = user -> {
            ChatRoomManager.getInstance().getUserController().toUser(user);
        };
        payload.onFingerGuessingClickListener = (user, value) -> {
            // A finger-guessing challenge can be answered only when the controller allows it.
            // Otherwise a toast asks the user to take a seat.
            if (ChatRoomManager.getInstance().getUserController().canFingerGame()) {
                ChatRoomFingerGuessingVsDialog dialog = new ChatRoomFingerGuessingVsDialog(ChatRoomManager.getInstance().getmContext(), user, value);
                dialog.setListener(my -> {
                    LogUtil.toast(ChatRoomActivity.this, my + "");
                });
                dialog.show();
            } else {
                LogUtil.toast(ChatRoomActivity.this, R.string.chat_room_please_in_seat_hint);
            }


        };
        payload.onGradRedPacketClickListener = redPacket -> {
            LogUtil.toast(ChatRoomActivity.this, "grad red packet " + redPacket);

        };

        ChatRoomCustomIncomingImageMessageViewHolder.Payload payload1 = new ChatRoomCustomIncomingImageMessageViewHolder.Payload();
        payload1.avatarClickListener = user -> ChatRoomManager.getInstance().getUserController().toUser(user);
        payload1.onImageClickListener = imageUrl -> ChatRoomViewHelper.showImageDialog(ChatRoomManager.getInstance().getmContext(), imageUrl);

        // The same system-message holder and layout are registered for both incoming and outgoing
        // messages under type 1, and hasContentFor decides which messages use them.
        MessageHolders holders = new MessageHolders()
                .setIncomingTextConfig(
                        ChatRoomCustomIncomingTextMessageViewHolder.class,
                        R.layout.item_custom_chat_room_incoming_text_message,
                        payload).setIncomingImageConfig(ChatRoomCustomIncomingImageMessageViewHolder.class,
                        R.layout.item_custom_chat_room_incoming_image_message,
                        payload1);
        //系统消息
        holders.registerContentType(
                (byte) 1,
                ChatRoomCustomSystemMessageViewHolder.class,
                R.layout.item_custom_chat_room_system_message,
                ChatRoomCustomSystemMessageViewHolder.class,
                R.layout.item_custom_chat_room_system_message,
                this);

        // Reuses the adapter the manager kept for this room, so messages survive leaving and
        // reentering. A new adapter is bound to the manager so it can add incoming messages to it.
        if (isSameRoom(chatRoomConfigure.getChatRoomId()) && ChatRoomManager.getInstance().getMessagesListAdapter() != null) {
            //恢复数据
            messagesAdapter = ChatRoomManager.getInstance().getMessagesListAdapter();
        } else {
            messagesAdapter = new MessagesListAdapter<>(senderId,
                    holders,
                    imageLoader);
            ChatRoomManager.getInstance(this).bindMessageAdapter(messagesAdapter);
        }
        messagesList.setAdapter(messagesAdapter);
        messageInput.setInputListener(this);

        // A one-element array lets the anonymous listener keep the last reported state across
        // calls.
        final boolean[] canScroll = {true};
        messagesList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canPull is true when the list cannot scroll further toward the newest messages.
                // The manager is told only when this state flips, and reaching the newest end
                // clears the unread count.
                boolean canPull = !messagesList.canScrollVertically(1);
                if (canPull != canScroll[0]) {
                    canScroll[0] = true;
                    canScroll[0] = canPull;
                    ChatRoomManager.getInstance().setCanScroll(canPull);
                    if (canPull) {
                        ChatRoomManager.getInstance().clearMessageUnRead();
                    }
                    LogUtil.d("message_list", canPull + "");
                }
            }
        });
        messageUnRead.setOnClickListener(v -> {
            // More than 20 unread messages jump straight to position 0, where addToStart puts the
            // newest message. Fewer are reached with a smooth scroll.
            if (ChatRoomManager.getInstance().getMessageUnRead() > 20) {
                messagesList.getLayoutManager().scrollToPosition(0);
            } else {
                messagesList.smoothScrollToPosition(0);
            }
        });
    }

    private void initSeatList() {
        if (chatRoomSeatRecycler != null) {
            // Five columns per row; for example, 10 seats fill two rows.
            chatRoomSeatRecycler.setLayoutManager(new GridLayoutManager(this, 5));
            chatRoomSeatAdapter = new ChatRoomSeatAdapter(this);
            chatRoomSeatRecycler.setAdapter(chatRoomSeatAdapter);
            chatRoomSeatAdapter.setList(ChatRoomManager.getInstance(this).getSeatList());
            chatRoomSeatAdapter.notifyDataSetChanged();
            // A seat tap is passed to the controller with both the seat object and its zero-based
            // position.
            chatRoomSeatAdapter.setOnItemClickListener((adapter, view, position, object) -> {
                if (ChatRoomManager.getInstance(this).getUserController() != null) {
                    ChatRoomManager.getInstance(this).getUserController().toSeat(object, position);
                }
            });

        }
    }

    private void initChatRoomInfo(ChatRoom chatRoom) {
        GlideUtils.showWithChatRoomDef(this, chatRoom.getRoom_avatar(), chatRoomAvatar);
        chatRoomTitle.setText(chatRoom.getRoom_name());
        chatRoomLv.setText(StringFormatUtils.format(R.string.chat_room_level, chatRoom.getRoom_level()));
        chatRoomId.setText(StringFormatUtils.format(R.string.chat_room_id, chatRoom.getRoom_number()));
        // The follow button is hidden when the room is already followed, when the user has CREATOR
        // permission or when the room's creator id equals the current user. Otherwise a click
        // sends roomAttention with the room id and 1.
        if (chatRoom.getIs_follow() == 1 || ChatRoomManager.getInstance().getCf().getPermission() == UserPermission.CREATOR || chatRoom.getCreater().equals(Util.getId())) {
            chatRoomAttention.setVisibility(View.GONE);
        } else {
            chatRoomAttention.setVisibility(View.VISIBLE);
            chatRoomAttention.setOnClickListener(v -> ((ChatRoomPresenterImp) mPresenter).roomAttention(chatRoom.getRoom_id(), 1));
        }
        onContributionChange(chatRoom.getCost_money());
        //房间详情
        chatRoomAvatar.setOnClickListener(v -> {
            if (chatRoomDetailDialog == null) {
                chatRoomDetailDialog = new ChatRoomDetailDialog(this);
            }
            chatRoomDetailDialog.show();
        });
        // The family label appears only when the room has a non-empty family id, and a click opens
        // that family.
        if (!chatRoom.getFamily_id().isEmpty()) {
            tvFamily.setVisibility(View.VISIBLE);
            tvFamily.setText(chatRoom.getFamily_name());
            tvFamily.setOnClickListener(v -> IntentUtils.startMyFamily(this, chatRoom.getFamily_id()));
        } else {
            tvFamily.setVisibility(View.GONE);
        }
        // Shows the room's own online count, which getOnlineNum later overwrites with newer
        // numbers.
        onlineNum.setText(String.valueOf(chatRoom.getOnline_num()));
    }

    private void initChatRoomOnline() {
        // Puts 8 dp of transparent spacing between avatars in the online strip.
        chatRoomOnlineRecycler.addItemDecoration(new DefaultItemDecoration(this, R.color.transparent, 1, ScreenUtil.dp2px(this, 8)));
        chatRoomOnlineAdapter = new ChatRoomOnlineAdapter(this);
        chatRoomOnlineRecycler.setAdapter(chatRoomOnlineAdapter);
        // Turns an online member into a ChatRoomUser before opening it. The sex string is parsed
        // with Integer.valueOf, which throws NumberFormatException for non-numeric text.
        chatRoomOnlineAdapter.setOnItemClickListener((adapter, view, position, object) -> ChatRoomManager
                .getInstance().getUserController().toUser(new ChatRoomUser(object.getUser_id(), object.getNickname(), object.getAvatar(),
                        Integer.valueOf(object.getSex()))));
    }

    private void initActivitiesBanner(List<RoomActivity> activities) {
        List<String> banners = new ArrayList<>();
        List<RoomActivity> shown = new ArrayList<>();
        // Keeps only activities with a non-empty show url. The shown list stays index-aligned with
        // banners, so a banner position maps to its activity. For example, from [a without url, b,
        // c] the banners are [b, c] and position 0 opens b.
        for (RoomActivity activity : activities) {
            if (!activity.getShow_url().isEmpty()) {
                banners.add(activity.getShow_url());
                shown.add(activity);
            }
        }
        // With no displayable activities the banner is left untouched.
        if (banners.size() == 0)
            return;
        //不显示指示器
        activitiesBanner.setBannerStyle(0);
        // Each banner stays for 5000 ms before the next one.
        activitiesBanner.setDelayTime(5000);
        activitiesBanner.setImageLoader(new GlideImageLoader());
        activitiesBanner.setImages(banners);
        activitiesBanner.setOnBannerListener(position -> {
            // The click position is looked up in the list of activities shown as banners. A click
            // does nothing when that entry's jump url is empty.
            if (!shown.get(position).getJump_url().isEmpty()) {
                WebViewActivity.start(this, shown.get(position).getRealJumpUrl(), "");
            }
        });
        activitiesBanner.start();
    }

    private void showOnlineListDialog() {
        // The online list needs the manager's room configure; without it the click does nothing.
        if (ChatRoomManager.getInstance(this).getCf() == null) {
            return;
        }
        if (onlineListDialogView == null) {
            onlineListDialogView = new ChatRoomOnlineListDialogView(this);
        }
        onlineListDialogView.show();
    }

    private void is_mute(boolean isMute) {
        // Shows the mute badge only while muted.
        chatRoomMute.setVisibility(isMute ? View.VISIBLE : View.GONE);
    }

    private boolean isSameRoom(String roomId) {
        // True only when the manager exists, holds a configure and that configure's room id equals
        // the given id. initCf uses it to choose between reentering and joining, and
        // initMessageList uses it to reuse the kept adapter.
        return ChatRoomManager.getInstance() != null && ChatRoomManager.getInstance().getCf() != null
                && ChatRoomManager.getInstance().getCf().getChatRoomId().equals(roomId);
    }

    /**
     * 是否可打字
     */
    private boolean isSendText() {
        // Returns false without a configure. Any permission other than TOURIST may type; a tourist
        // may type only when the manager's room info has text auth set to 1.
        ChatRoomConfigure configure = ChatRoomManager.getInstance(this).getCf();
        if (configure == null) {
            return false;
        }

        return ChatRoomManager.getInstance(this).getCf().getPermission() != UserPermission.TOURIST
                || ((ChatRoomManager.getInstance().getRoomInfo() != null) && ChatRoomManager.getInstance().getRoomInfo().getTextAuth() == 1);
    }

    /**
     * 是否可发送图片
     */
    private boolean isSendImage() {
        // Uses the same rule as isSendText, but reads the picture permission from this activity's
        // chatRoom instead of the manager's room info.
        ChatRoomConfigure configure = ChatRoomManager.getInstance(this).getCf();
        if (configure == null) {
            return false;
        }
        return ChatRoomManager.getInstance(this).getCf().getPermission() != UserPermission.TOURIST
                || (chatRoom != null && chatRoom.getPicture_auth() == 1);

    }

    private void showInput(boolean show) {
        if (show) {
            chatRoomInputFrame.setVisibility(View.VISIBLE);
            // The stored keyboard height, with a default of 0, is applied as bottom padding only
            // when it exceeds 300 pixels, which lifts the input above the keyboard. A smaller or
            // missing value adds no padding.
            int height=SharedPre.getInt("KeyboardHeight",0);
            if(height>300)
                chatRoomInputFrame.setPadding(0,0,0,height);
            messageInput.requestFocus();
            SoftKeyboardUtil.showSoftKeyboard(ChatRoomActivity.this, messageInput);
            // Visibility is asserted again after 200 ms, and after 300 ms together with focus on
            // the edit text, so a hide that happens while the keyboard opens is undone.
            chatRoomInputFrame.postDelayed(() -> {
                chatRoomInputFrame.setVisibility(View.VISIBLE);
            }, 200);

            messageInput.postDelayed(() -> {
                messageInput.getInputEditText().requestFocus();
                if (chatRoomInputFrame.getVisibility() == View.GONE) {
                    chatRoomInputFrame.setVisibility(View.VISIBLE);
                }
            }, 300);
        } else {
            // Hiding both the frame and the keyboard keeps the two in step. Back presses and taps
            // on the frame both come here.
            chatRoomInputFrame.setVisibility(View.GONE);
            SoftKeyboardUtil.hideSoftKeyboard(ChatRoomActivity.this, messageInput);
        }
    }

    private void getPicture(boolean isCamera) {
        // Wraps the base class's TakePhoto instance. In both modes the result arrives in
        // takeSuccess.
        TakePhotoHelper takePhotoHelper = new TakePhotoHelper(getTakePhoto());
        if (isCamera) {
            takePhotoHelper.photoGraph();
        } else {
            takePhotoHelper.getPhotoNoCropAspect(1);
        }
    }

    private void showGiftDialog(ChatRoomUser user) {
        // Created once and reused. The user passed in is forwarded as is; the bottom gift button
        // passes null.
        if (giftDialog == null) {
            giftDialog = new ChatRoomGiftDialog(ChatRoomActivity.this);
        }
        giftDialog.showDialog(user);
    }

    private void showShare() {
        // Sharing needs a loaded room. The link uses the current user's id as both userid and
        // superior_id, plus the room id, room number and device language.
        if (ChatRoomManager.getInstance().isChatRoomNotEmpty()) {
            UmengUtils.chatRoomShare(ChatRoomActivity.this, new UmengUtils.ShareBuilder()
                            .setTitle(getString(R.string.app_name))
                            .setContent(getString(R.string.share_chat_room))
                            .setUrl(NetWorkApi.share_new_url + "&userid=" + Util.getId() +
                                    "&superior_id=" + Util.getId() +
                                    "&room_id=" + chatRoomConfigure.getChatRoomId() +
                                    "&room_number=" + ChatRoomManager.getInstance().getRoomInfo().getRoom_number() +
                                    "&language=" + Util.getLocale().getLanguage())
                    , share_media -> {
                        // After the share callback, a system message naming the current user is
                        // sent to the room and the share is reported.
                        ChatRoomManager.getInstance().sendMessage(ChatRoomMessagesUtils.getSystemTextContentMessage(StringFormatUtils.format(R.string.share_chat_room_hint, Util.getUserName())));
                        ChatRoomRequestUtils.reportShareSuccess();
                    });
        }


    }
    /**
     * Created on the first FINGER_GUESSING event and reused after that.
     */
    private ChatRoomFingerGeussingGameDialog fingerGeussingGameDialog;
}
