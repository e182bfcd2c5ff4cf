/*
 * Runs one voice chat room session for the whole process: a single shared instance follows the
 * current Activity, joins the Agora RTC voice channel and the Agora signaling channel, and turns
 * their events into seat, online-user, message and animation updates sent to a ChatRoomView.
 * notifyManager stores the config, picks a UserController from the permission, installs the
 * signaling callbacks, registers as an RTC event handler and joins the voice channel. RTC join
 * success then logs into signaling, and signaling login success joins the signaling channel. Seats
 * are channel attributes named "seat1", "seat2" and so on, each holding a ChatRoomMember as JSON;
 * updateSeatList mirrors them into seatList, and the local user's RTC role follows whether their
 * id holds a seat. exit tears all of this down and nulls the state, so most callbacks re-check
 * mContext and cf before acting.
 */
package com.lorvofen.liaoba.view.chatRoom.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.google.gson.Gson;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomMember;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomMessage;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomOnlineMember;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomOperationMessage;
import com.lorvofen.liaoba.bean.chatRoom.GatherBroadcastMessage;
import com.lorvofen.liaoba.bean.chatRoom.GiftGiveResult;
import com.lorvofen.liaoba.common.base.BaseApplication;
import com.lorvofen.liaoba.common.utils.Constant;
import com.lorvofen.liaoba.common.utils.GsonUtil;
import com.lorvofen.liaoba.common.utils.StringFormatUtils;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.view.chatRoom.animation.EffectGiftDispatcher;
import com.lorvofen.liaoba.view.chatRoom.animation.EnterRoomDispatcher;
import com.lorvofen.liaoba.view.chatRoom.animation.GiftDispatcher;
import com.lorvofen.liaoba.view.chatRoom.eventBus.ChatRoomEventSmallAndExit;
import com.lorvofen.liaoba.view.chatRoom.helper.AbstractChannelMessageCallBack;
import com.lorvofen.liaoba.view.chatRoom.helper.ChannelMessagesParseHelper;
import com.lorvofen.liaoba.view.chatRoom.helper.ChatRoomConfigure;
import com.lorvofen.liaoba.view.chatRoom.helper.ChatRoomSeatHelper;
import com.lorvofen.liaoba.view.chatRoom.helper.MusicLoader;
import com.lorvofen.liaoba.view.chatRoom.manager.usercontroller.AdminUserController;
import com.lorvofen.liaoba.view.chatRoom.manager.usercontroller.CreatorUserController;
import com.lorvofen.liaoba.view.chatRoom.manager.usercontroller.MemberUserController;
import com.lorvofen.liaoba.view.chatRoom.manager.usercontroller.SuperAdminUserController;
import com.lorvofen.liaoba.view.chatRoom.manager.usercontroller.TouristUserController;
import com.lorvofen.liaoba.view.chatRoom.manager.usercontroller.UserController;
import com.lorvofen.liaoba.view.chatRoom.media.EngineConfig;
import com.lorvofen.liaoba.view.chatRoom.media.EngineEventHandlerManager;
import com.lorvofen.liaoba.view.chatRoom.media.SubEngineEventHandler;
import com.lorvofen.liaoba.view.chatRoom.media.WorkerThread;
import com.lorvofen.liaoba.view.chatRoom.signal.AbstractICallBack;
import com.lorvofen.liaoba.view.chatRoom.utils.ChatRoomMessagesUtils;
import com.lorvofen.liaoba.view.chatRoom.utils.ChatRoomRequestUtils;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import io.agora.AgoraAPIOnlySignal;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 房间管理器
 */
public class ChatRoomManager implements SubEngineEventHandler {

    /**
     * The singleton keeps an Activity through mContext; setActivity swaps it and exit sets it to
     * null, and the annotation only silences the lint warning about that.
     */
    @SuppressLint("StaticFieldLeak")
    private static ChatRoomManager instance = null;

    //房间信息类
    private ChatRoom chatRoomInfo = null;
    //用户控制类
    private UserController userController = null;
    /**
     * Created lazily by getMusicManager, stopped whenever the local user loses a seat, and set to
     * null by exit.
     */
    private MusicManager musicManager;
    //用户上麦列表
    private List<Integer> onSeatUserList = new ArrayList<>();
    //麦位数
    private int seatNumber = 5;
    //麦位列表
    private List<ChatRoomMember> seatList = ChatRoomSeatHelper.getChatRoomMember(seatNumber);
    /**
     * Serializes ChatRoomMember to and from the JSON stored in each seat attribute; seatList index
     * i maps to the attribute "seat" + (i + 1), and an empty user_id means nobody holds that seat.
     */
    private Gson gson = new Gson();
    private boolean isFirst = true;
    /**
     * Bound by the UI through bindMessageAdapter and may be null; new messages go to the start of
     * the list, and exit clears its contents but keeps the reference.
     */
    private MessagesListAdapter<ChatRoomMessage> messagesListAdapter = null;
    /**
     * Created once in notifyManager and reused for every later room, since exit does not reset it.
     */
    private ChannelMessagesParseHelper messagesParseHelper = null;
    //房间配置
    private ChatRoomConfigure cf;
    //上下文环境
    @SuppressLint("StaticFieldLeak")
    private Activity mContext;
    //在线人数
    private int onlineNumber = 0;
    //房间在线人数列表
    private List<String> onlineUser = new ArrayList<>();
    //信令管理
    private AgoraAPIOnlySignal mSignal;
    //绑定礼物动画调度器
    private EffectGiftDispatcher effectGiftDispatcher = null;
    /**
     * Each dispatcher is created on demand in notifyManager or bindEffectLayout; exit only clears
     * their queues, so the same objects carry over to the next room.
     */
    private GiftDispatcher giftDispatcher = null;
    private EnterRoomDispatcher enterRoomDispatcher = null;
    /**
     * Set only when the Activity passed to notifyManager implements ChatRoomView, and never
     * cleared by exit, so most view calls also check that mContext is present and not finishing.
     */
    private ChatRoomView chatRoomView;
    /**
     * While false, every message added to the list raises messageUnRead and reports the new count
     * to the view instead of scrolling.
     */
    private boolean canScroll = true;
    /**
     * Unread counter shown by the view; reset by clearMessageUnRead, notifyManager and exit.
     */
    private int messageUnRead = 0;

    /**
     * The first call creates the instance under a class lock with a second null check; every later
     * call keeps the existing instance and rebinds it to the given Activity through setActivity.
     */
    public static ChatRoomManager getInstance(Activity context) {
        if (instance == null) {
            synchronized (ChatRoomManager.class) {
                if (instance == null) {
                    instance = new ChatRoomManager(context);
                }
            }
        } else {
            // Rebinding also rebuilds the user controller, because controllers are built with the
            // Activity they receive.
            instance.setActivity(context);
        }
        return instance;
    }

    /**
     * Returns null until getInstance(Activity) has run at least once.
     */
    public static ChatRoomManager getInstance() {
        return instance;
    }

    public Activity getmContext() {
        return mContext;
    }

    private ChatRoomManager(Activity context) {
        this.mContext = context;
    }

    /**
     * Rebuilds the controller for the new Activity from the stored permission, or as a tourist
     * when no config is set, which is the case before notifyManager or after exit.
     */
    public void setActivity(Activity context) {
        this.mContext = context;
        if (cf != null) {
            changePermission(cf.getPermission());
        } else {
            changePermission(UserPermission.TOURIST);
        }
    }

    /**
     * 绑定一个房间管理器
     */
    public boolean notifyManager(Activity context, ChatRoom chatRoomInfo, ChatRoomConfigure cf) {
        // Returns false when the same room id is already active, after only rebinding the context
        // and controller. Otherwise it tears down any previous room, joins the new one and returns
        // true.
        if (context instanceof ChatRoomView) {
            chatRoomView = (ChatRoomView) context;
        }
        //是否可以滚动消息列表
        canScroll = true;
        //未读消息
        messageUnRead = 0;
        // The parser has no per-room state here, so a single instance serves every room.
        if (messagesParseHelper == null) {
            messagesParseHelper = new ChannelMessagesParseHelper();
        }
        //如果房间对象存在
        if (this.chatRoomInfo != null && this.chatRoomInfo.getRoom_id().equals(chatRoomInfo.getRoom_id())) {
            // Re-entering the room that is already active: signaling and voice are still
            // connected, so only the Activity references are updated.
            this.mContext = context;
            userController.notify(context);
            return false;
        }
        // A different room is active; exit leaves both of its channels and resets all shared state
        // before the new room is set up.
        if (this.chatRoomInfo != null) {
            //房间管理器重置
            exit();
        }
        // This must come after exit, which sets mContext to null; the dispatchers, the controller
        // and the engine getters below all need it.
        this.mContext = context;
        this.chatRoomInfo = chatRoomInfo;
        this.cf = cf;

        //礼物动画效果
        if (effectGiftDispatcher == null) {
            // The dispatchers are created with this Activity only when missing; bindEffectLayout
            // later attaches them to their view containers.
            effectGiftDispatcher = new EffectGiftDispatcher(this.mContext, 1);
        }
        if (giftDispatcher == null) {
            giftDispatcher = new GiftDispatcher(this.mContext, 5);
        }
        if (enterRoomDispatcher == null) {
            enterRoomDispatcher = new EnterRoomDispatcher(this.mContext, 1);
        }
        //改变权限
        changePermission(cf.getPermission());
        //注册信令
        enterSignal();
        //注册声网回调
        getEngineEventHandleManager().addEventHandler(this);
        //加入语音频道
        enterVoiceChannel();

        // The order above matters: cf must be set before changePermission and enterVoiceChannel
        // read it. The signaling callbacks are installed before the voice join because
        // onJoinChannelSuccess starts the signaling login, whose onLoginSuccess then joins the
        // signaling channel.
        return true;
    }

    //改变权限
    public void changePermission(UserPermission permission) {
        // Every case builds a new controller with the current mContext, replacing the old one; any
        // value without its own case falls back to the tourist controller.
        switch (permission) {
            case TOURIST:
                //如果是TOURIST，初始化游客用户控制类
                userController = new TouristUserController(mContext);
                break;
            case MEMBER:
                //如果是会员，初始化会员用户控制类
                userController = new MemberUserController(mContext);
                break;
            case ADMIN:
                //如果是管理员，初始化管理员控制类
                userController = new AdminUserController(mContext);
                break;
            case CREATOR:
                //如果是房主，初始化房主控制类
                userController = new CreatorUserController(mContext);
                break;
            case SUPER_ADMIN:
                //如果是超级管理员，初始化超级管理员控制类
                userController = new SuperAdminUserController(mContext);
                break;
            default:
                //默认为游客权限
                userController = new TouristUserController(mContext);
                break;
        }
    }

    //获取RTC
    public RtcEngine getRtcEngine() {
        // This getter and the three below reach the worker thread through mContext's Application,
        // which is cast to BaseApplication, so they need a non-null mContext; after exit they
        // cannot be used until a room is bound again.
        return ((BaseApplication) mContext.getApplication()).getWorkerThread().getRtcEngine();
    }

    //获取工作线程
    public WorkerThread getWorkerThread() {
        return ((BaseApplication) mContext.getApplication()).getWorkerThread();
    }

    //获取配置
    private EngineConfig getEngineConfig() {
        return ((BaseApplication) mContext.getApplication()).getWorkerThread().getEngineConfig();
    }

    //获取RTC事件处理器
    private EngineEventHandlerManager getEngineEventHandleManager() {
        return ((BaseApplication) mContext.getApplication()).getWorkerThread().getEngineEventHandlerManager();
    }


    //获取用户控制
    public UserController getUserController() {
        // Null after exit until notifyManager or setActivity builds a new controller.
        return userController;
    }

    //获取消息适配器
    public MessagesListAdapter<ChatRoomMessage> getMessagesListAdapter() {
        return messagesListAdapter;
    }

    //设置是否自动滚动
    public void setCanScroll(boolean canScroll) {
        // Set by the UI, typically from the list's scroll state; it is passed as the scroll flag
        // to every addToStart call.
        this.canScroll = canScroll;
    }

    //清楚未读消息
    public void clearMessageUnRead() {
        // Also pushes 0 to the view so its unread badge resets at once.
        messageUnRead = 0;
        if (chatRoomView != null) {
            chatRoomView.onUnReadMessageChange(0);
        }
    }

    //获取未读消息数
    public int getMessageUnRead() {
        return messageUnRead;
    }

    //获取在线用户
    public List<String> getOnlineUser() {
        // Returns the live list rather than a copy; the signaling callbacks add and remove entries
        // on the UI thread, and exit replaces it with a new list.
        return onlineUser;
    }

    //绑定消息适配器
    public void bindMessageAdapter(MessagesListAdapter<ChatRoomMessage> messageAdapter) {
        // Incoming chat and system messages are added through this adapter; until one is bound
        // they are dropped.
        this.messagesListAdapter = messageAdapter;
    }

    //绑定礼物遮罩图层
    public void bindEffectLayout(ViewGroup effectGroup, ViewGroup giftGroup, ViewGroup enterRoomGroup) {
        // Creates any missing dispatcher, so the layout can be bound even before notifyManager,
        // then attaches each one to its own container: effects, gifts and room-entry banners.
        if (effectGiftDispatcher == null) {
            effectGiftDispatcher = new EffectGiftDispatcher(mContext, 1);
        }
        effectGiftDispatcher.bind(mContext, effectGroup);
        if(giftDispatcher==null){
            giftDispatcher = new GiftDispatcher(mContext,5);
        }
        giftDispatcher.bind(mContext,giftGroup);
        if(enterRoomDispatcher==null){
            enterRoomDispatcher = new EnterRoomDispatcher(mContext,1);
        }
        enterRoomDispatcher.bind(mContext,enterRoomGroup);
    }

    /**
     * Detaches the dispatchers from their views but keeps the objects, so a later bindEffectLayout
     * can reuse them.
     */
    public void unBindEffectLayout() {
        if (effectGiftDispatcher != null) {
            effectGiftDispatcher.unBind();
        }
        if (giftDispatcher != null) {
            giftDispatcher.unBind();
        }
        if (enterRoomDispatcher != null) {
            enterRoomDispatcher.unBind();
        }
    }


    //加入语音频道
    private void enterVoiceChannel() {
        // Every join starts in the audience role; the user becomes a broadcaster only when a seat
        // attribute later names their id (see onQueryUserStatusResult). Util.getId() is parsed as
        // an int here, so it must be numeric.
        cf.setmRole(io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE);
        getEngineConfig().setUid(Integer.valueOf(Util.getId()));
        getWorkerThread().getRtcEngine().setClientRole(cf.getmRole());
        // Volume reports arrive every 1500 ms in onAudioVolumeIndication, which drives the
        // per-seat speaking indicator.
        getWorkerThread().getRtcEngine().enableAudioVolumeIndication(1500, 3); // 设置说话者音量提示
        getWorkerThread().getRtcEngine().setAudioProfile(3, 1);
        // The result arrives through onJoinChannelSuccess, which this manager receives because it
        // was added to the event handler manager before this call.
        getWorkerThread().joinChannel(cf.getmChannelName(), getEngineConfig().getUid());
    }

    //注册信令
    private void enterSignal() {
        // Uses the signaling object shared by the application and installs this room's callbacks
        // on it.
        mSignal = BaseApplication.getInstance().getAgoraAPIOnlySignal();
        addCallbackForSignal();
    }

    public AgoraAPIOnlySignal getmSignal() {
        return mSignal;
    }

    /**
     * The loader is built from the current Activity's content resolver the first time music is
     * requested.
     */
    public MusicManager getMusicManager() {
        //如果音乐管理器不存在，则新建一个
        if (musicManager == null) {
            musicManager = new MusicManager(MusicLoader.instance(mContext.getContentResolver()));
        }
        return musicManager;
    }

    //信令回调
    private void addCallbackForSignal() {
        // callbackSet replaces any earlier callback; exit passes null so that events after leaving
        // are no longer handled here.
        mSignal.callbackSet(new AbstractICallBack() {

            @Override
            public void onLoginSuccess(int uid, int fd) {
                // After login the client joins the room's signaling channel, asks for its user
                // count (answered in onChannelQueryUserNumResult) and publishes its nickname and
                // avatar as user attributes, which other clients read back through getUserAttr and
                // onUserAttrResult.
                super.onLoginSuccess(uid, fd);
                //信令登陆成功
                if (mSignal != null && cf != null) {

                    //加入频道
                    mSignal.channelJoin(cf.getmChannelName());
                    mSignal.channelQueryUserNum(cf.getmChannelName());
                    mSignal.setAttr("nickname", Util.getUserName());
                    mSignal.setAttr("avatar", Util.getUserAvatar());
                } else {
                    return;
                }
            }

            @Override
            public void onLoginFailed(final int ecode) {
                super.onLoginFailed(ecode);
                //信令登录失败
                if (mSignal != null && cf != null) {
                    // Retries the login with the same account format used in onJoinChannelSuccess:
                    // the id masked with 0xffffffffL as an unsigned decimal, so 12345 stays
                    // "12345" while -2 becomes "4294967294". The retry repeats on every failure
                    // for as long as mSignal and cf exist.
                    mSignal.login2(Util.getString(R.string.private_app_id), "" + (Integer.valueOf(Util.getId()) & 0xffffffffL), "_no_need_token", 0, null, 30, 3);
                    LogUtil.e("signal_login_failed", "" + ecode);
                } else {
                    return;
                }
            }

            @Override
            public void onReconnecting(int nretry) {
                // Reconnection attempts are only logged; the session state is left as it is.
                super.onReconnecting(nretry);
                //信令正在重连
                LogUtil.e("signal_login_onReconnecting", "" + nretry);
            }

            @Override
            public void onLogout(int ecode) {
                super.onLogout(ecode);
                //信令退出
                LogUtil.d("logout", "" + (ecode));
                // Any logout code other than 101 ends the room: a toast, the Activity is finished,
                // and then exit is run, all on the UI thread.
                if (mContext != null && ecode != 101) {
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.toast(BaseApplication.getInstance(), R.string.chat_room_signal_logout);
                            if (mContext != null && !mContext.isFinishing()) {
                                mContext.finish();
                            }
                            // exit runs after finish and sets mContext to null, so later callbacks
                            // that check mContext do nothing.
                            exit();
                        }
                    });
                }
            }

            @Override
            public void onUserAttrResult(String account, String name, String value) {
                super.onUserAttrResult(account, name, value);
                LogUtil.d("onUserAttrResult", "name=" + name + "---------value=" + value);
                // Only the "avatar" attribute is handled: a non-empty value becomes a
                // ChatRoomOnlineMember holding the account and avatar, passed to the view with the
                // flag false; onEnterRoom passes the same kind of member with true.
                if (name.equals("avatar")) {
                    if (!value.isEmpty() && chatRoomView != null && mContext != null && !mContext.isFinishing()) {
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                ChatRoomOnlineMember user = new ChatRoomOnlineMember();
                                user.setUser_id(account);
                                user.setAvatar(value);
                                chatRoomView.onEnterRoomUser(user,false);

                            }
                        });
                    }
                }
            }

            @Override
            public void onChannelUserJoined(String userAccount, int uid) {
                super.onChannelUserJoined(userAccount, uid);
                //用户加入房间
                LogUtil.d("chatroomonChannelUserJoined", userAccount);
                //查看在线人数中是否存在走进来的用户
                int index = getOnlineNumberIndex(userAccount);
                if (index >= 0) {
                    return;
                }

                // New arrivals go to the front of onlineUser, so the most recent joiner is first.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //把走进来用户加进列表
                        onlineUser.add(0, userAccount);
                    }
                });
            }

            @Override
            public void onChannelJoinFailed(String channelID, int ecode) {
                // Failing to join the signaling channel ends the room the same way a logout does:
                // toast, finish the Activity, then exit.
                super.onChannelJoinFailed(channelID, ecode);
                //用户加入房间失败
                if (mContext != null) {
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.toast(BaseApplication.getInstance(),R.string.chat_room_join_error);
                            if (mContext != null && !mContext.isFinishing()) {
                                mContext.finish();
                            }
                            exit();
                        }
                    });
                }
            }

            @Override
            public void onChannelUserLeaved(String account, int uid) {
                super.onChannelUserLeaved(account, uid);
                //用户退出房间
                LogUtil.d("onChannelUserLeaved", account);
                if (mContext != null) {
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //在当前房间，通知移除用户
                            onlineUser.remove(account);
                            if(chatRoomView!=null&&mContext!=null&&!mContext.isFinishing()){
                                chatRoomView.onLevelRoomUser(account);
                            }
                        }
                    });
                }
            }

            @Override
            public void onChannelJoined(String channelID) {
                super.onChannelJoined(channelID);
                //成功加入房间
                LogUtil.d("onChannelJoined", channelID);
                // Joining the signaling channel announces the local user to the room with an enter
                // message that carries the entry effect URL and name from cf.
                if (cf == null || mContext == null) {
                    return;
                }
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //通知自己加入
                        if(cf == null){
                            return;
                        }
                        sendMessage(ChatRoomMessagesUtils.getMessageEnterRoom(cf.getEnter_room_prop_effect_url(),cf.getEnter_room_prop_name()));
                    }
                });
            }


            @Override
            public void onChannelQueryUserNumResult(String channelID, int ecode, int num) {
                // The count only goes to the view; the onlineNumber field changes only through
                // setOnlineNum.
                super.onChannelQueryUserNumResult(channelID, ecode, num);
                //收到信令“频道在线人数”回调
                setOnlineNumber(num);
            }

            // Answers the queryUserStatus sent by updateSeatList for a seat holder: s is that
            // user's id and a status of "0" empties their seat locally. For example, "seat2"
            // naming user 42 leads to queryUserStatus("42"); a reply of ("42", "0") resets
            // seatList index 1 to an empty member.
            @Override
            public void onQueryUserStatusResult(String s, String s1) {
                super.onQueryUserStatusResult(s, s1);
                LogUtil.d("query_user_status", s + "------" + s1);
                int index = getIndexSeat(s);
                if (index < 0) {
                    return;
                }
                ChatRoomMember chatRoomMember = seatList.get(index);
                if (s1.equals("0")) {
                    seatList.set(index, new ChatRoomMember());
                }
                chatRoomView.onSeatChange(index);

                // After any seat change the local RTC role is reconciled. With no seat and a
                // broadcaster role, the user drops to audience, leaves onSeatUserList and stops
                // music; an audience user who now holds a seat is promoted.
                int myIndex = getIndexSeat(Util.getId());
                if (myIndex < 0) {
                    if (cf.getmRole() == io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE) {
                        return;
                    }
                    cf.setmRole(io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE);
                    getWorkerThread().getRtcEngine().setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE);
                    deleteUserList(getIndexUid(Integer.valueOf(Util.getId())));
                    if(chatRoomView!=null){
                        chatRoomView.onSeatStatusChange(false);
                    }
                    if(musicManager!=null){
                        musicManager.stop();
                    }
                } else {
                    if (cf.getmRole() == io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE) {
                        cf.setmRole(io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER);
                        getWorkerThread().getRtcEngine().setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER);
                        addUserList(Integer.valueOf(Util.getId()));
                        // On promotion the microphone starts muted when the seat's voice_status is
                        // 1.
                        getRtcEngine().muteLocalAudioStream(chatRoomMember.getVoice_status()==1);
                        if(chatRoomView!=null){
                            chatRoomView.onSeatStatusChange(true);
                        }
                    }
                    // When the queried seat is the local user's own, the mute is applied again,
                    // also counting the seat-level lock: muted if either voice_status or
                    // seat_voice_status is 1.
                    if (chatRoomMember.getUser_id().equals(Util.getId())) {
                        getRtcEngine().muteLocalAudioStream(chatRoomMember.getVoice_status() == 1|| chatRoomMember.getSeat_voice_status() == 1);
                    }
                }
            }

            @Override
            public void onMessageChannelReceive(String channelID, String account, int uid, String msg) {
                // Messages are parsed off the UI thread, and the helper calls the handler for the
                // message's type; every handler that touches views or adapter data posts its work
                // to the UI thread.
                super.onMessageChannelReceive(channelID, account, uid, msg);
                if (mContext == null) {
                    return;
                }
                //频道消息
                LogUtil.d("onMessageChannelReceive", "channelId:" + channelID + "___account:" + account + "___msg:" + msg);
                //消息解析器，目的是调用不同类型的消息的回调
                if (messagesParseHelper != null) {
                    messagesParseHelper.parseMessage(msg, new AbstractChannelMessageCallBack() {
                        @Override
                        public void onSystemMessage(ChatRoomMessage message) {
                            super.onSystemMessage(message);

                        }

                        @Override
                        public void onChatMessage(final ChatRoomMessage message) {

                            // Follows the same rule as addToMessageList: the message is added with
                            // canScroll as the scroll flag, and when scrolling is off the unread
                            // count is raised and pushed to the view.
                            if (messagesListAdapter != null) {
                                mContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        messagesListAdapter.addToStart(message, canScroll);
                                        if(!canScroll&&chatRoomView!=null){
                                            messageUnRead++;
                                            chatRoomView.onUnReadMessageChange(messageUnRead);
                                        }
                                    }
                                });

                            }
                        }

                        @Override
                        public void onGiftBigEffect(final GiftGiveResult result) {
                            // The gift is first handed to GiftBroadcastManager with the room info,
                            // on the calling thread. The UI runnable, which only runs when
                            // effectGiftDispatcher exists, queues the gift animation, updates the
                            // contribution value derived from cost_money, and queues the effect
                            // animation only when effect_url is not empty.
                            GiftBroadcastManager.getInstance().broadcast(mContext, result, chatRoomInfo);
                            if (effectGiftDispatcher != null && mContext != null) {
                                mContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(giftDispatcher!=null){
                                            giftDispatcher.offer(result);
                                        }
                                        if(mContext!=null&&chatRoomView!=null&&!mContext.isFinishing()) {
                                            chatRoomView.onContributionChange(ChannelMessagesParseHelper.getContribution(result.getCost_money()));
                                        }
                                        if (!result.getEffect_url().isEmpty()) {
                                            effectGiftDispatcher.offer(result);
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        public void onFingerGuessingGiftEffect(final GiftGiveResult result) {

                            // Follows onGiftBigEffect without the broadcast and without the
                            // contribution update: the gift animation is always queued, and the
                            // effect animation only when effect_url is not empty.
                            if (effectGiftDispatcher != null && mContext != null) {
                                mContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (giftDispatcher != null) {
                                            giftDispatcher.offer(result);
                                        }
                                        if (!result.getEffect_url().isEmpty() && effectGiftDispatcher!=null) {
                                            effectGiftDispatcher.offer(result);
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        public void onKillRoom(String killedUserId) {
                            // Only the user whose id matches is affected; an EventBus event is
                            // posted so its subscriber can take the user out of the room.
                            if (killedUserId.equals(Util.getId())) {
                                mContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LogUtil.toast(BaseApplication.getInstance(),R.string.chat_room_operation_kill_out_of_room_is_killed);
                                        EventBus.getDefault().post(new ChatRoomEventSmallAndExit(false, true));
                                    }
                                });

                            }
                        }

                        @Override
                        public void onEnterRoom(final ChatRoomOperationMessage message) {
                            // A user's entry queues a name banner. When an adapter is bound, it
                            // also adds a system text naming the entry effect, if there is one,
                            // and queues that effect through a GiftGiveResult holding only the
                            // effect URL. Then the sender goes to the view with the flag true when
                            // both id and avatar are present.
                            if(mContext!=null) {
                                mContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (enterRoomDispatcher != null && mContext != null && !mContext.isFinishing()) {
                                            enterRoomDispatcher.offer(message.getUser_name());
                                        }
                                        if (messagesListAdapter != null) {
                                            if (!message.getEnter_effect_name().isEmpty()) {
                                                addToMessageList(ChatRoomMessagesUtils.getSystemTextMessage(StringFormatUtils.format(R.string.chat_room_operation_enter_room_with_effect, message.getUser_name(),message.getEnter_effect_name())));
                                            }
                                            if (!message.getEnter_effect().isEmpty() && effectGiftDispatcher != null) {
                                                GiftGiveResult result = new GiftGiveResult();
                                                result.setEffect_url(message.getEnter_effect());
                                                effectGiftDispatcher.offer(result);
                                            }
                                        }
                                        if (chatRoomView != null&&mContext!=null&&!mContext.isFinishing())
                                            if(!message.getSender_id().isEmpty()&&!message.getSender_avatar().isEmpty()) {
                                                ChatRoomOnlineMember user = new ChatRoomOnlineMember();
                                                user.setUser_id(message.getSender_id());
                                                user.setAvatar(message.getSender_avatar());
                                                user.setNickname(message.getSender_name());
                                                chatRoomView.onEnterRoomUser(user, true);
                                            }
                                    }
                                });

                            }
                        }

                        @Override
                        public void onRoomClosure() {
                        }

                        @Override
                        public void onInviteToSeat(String userId, String hint) {
                            // The invitation hint is shown only to the invited user; every other
                            // client ignores the message.
                            if (chatRoomView == null) {
                                return;
                            }
                            if(userId.equals(Util.getId())) {
                                chatRoomView.onInviteToSeat(hint);
                            }
                        }

                        @Override
                        public void onAuthChange(int auth_type, final int auth) {
                            // auth_type picks which room setting changes: 1 seat, 2 text, 3
                            // picture, 4 finger game on seat; any other type is ignored.
                            // chatRoomInfo is checked again inside the runnable because exit may
                            // have cleared it in the meantime.
                            if (mContext == null||chatRoomInfo == null) {
                                return;
                            }
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (chatRoomInfo == null) {
                                        return;
                                    }
                                    switch (auth_type) {
                                        case 1:
                                            chatRoomInfo.setSeatAuth(auth);
                                            break;
                                        case 2:
                                            chatRoomInfo.setTextAuth(auth);
                                            break;
                                        case 3:
                                            chatRoomInfo.setPicture_auth(auth);
                                            break;
                                        case 4:

                                            chatRoomInfo.setFingerGameOnSeat(auth);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                        }

                        @Override
                        public void onDiceCountChange(final int dice) {
                            // Only the locally held room info is updated; nothing is sent to the
                            // view here.
                            if (mContext == null) {
                                return;
                            }
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (chatRoomInfo == null) {
                                        return;
                                    }
                                    chatRoomInfo.setDiceCount(dice);
                                }
                            });
                        }

                        @Override
                        public void onSeatNumberChange(final int seat_number) {
                            // A seat count change replaces seatList with that many fresh entries,
                            // so 5 to 8 gives 8 empty seats. Because the list no longer holds the
                            // local user, a broadcaster is dropped to audience, removed from
                            // onSeatUserList and has music stopped.
                            if (mContext == null) {
                                return;
                            }
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    changeSeatNum(seat_number);
                                    if (chatRoomInfo != null) {
                                        chatRoomInfo.setSeatNumber(seat_number);
                                    }
                                    if(chatRoomView!=null){
                                        chatRoomView.onSeatNumberChange();
                                    }
                                    if (cf.getmRole() == io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE) {
                                        return;
                                    }
                                    cf.setmRole(io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE);
                                    getWorkerThread().getRtcEngine().setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE);
                                    deleteUserList(getIndexUid(Integer.valueOf(Util.getId())));
                                    if(chatRoomView!=null){
                                        chatRoomView.onSeatStatusChange(false);
                                    }
                                    if(musicManager!=null){
                                        musicManager.stop();
                                    }

                                }
                            });
                        }

                        @Override
                        public void onRoleChange(final ChatRoomOperationMessage roleChangeMessage) {
                            // When the change targets the local user, the new role type is stored
                            // in cf and the controller is rebuilt for it. A system message is then
                            // added for everyone, but only for the ADMIN, MEMBER and TOURIST role
                            // types; any other type produces no text.
                            if (mContext == null) {
                                return;
                            }
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (roleChangeMessage.getTarget_id().equals(Util.getId())) {
                                        if (cf != null) {
                                            cf.setPermission(roleChangeMessage.getRole_type());
                                            changePermission(cf.getPermission());
                                        }
                                    }
                                    String changeText = "";
                                    if (roleChangeMessage.getRole_type() == UserPermission.ADMIN.getUser_type()) {
                                        changeText = Util.getString(R.string.chat_room_operation_auth_admin);
                                    } else if (roleChangeMessage.getRole_type() == UserPermission.MEMBER.getUser_type()) {
                                        changeText = Util.getString(R.string.chat_room_operation_auth_member_auth);
                                    } else if (roleChangeMessage.getRole_type() == UserPermission.TOURIST.getUser_type()) {
                                        changeText = Util.getString(R.string.chat_room_operation_auth_tourist_auth);
                                    }
                                    if (!changeText.isEmpty()) {
                                        addToMessageList(ChatRoomMessagesUtils.getSystemTextMessage(StringFormatUtils.format(R.string.chat_room_operation_member_control_message_hint, roleChangeMessage.getSender_name(), roleChangeMessage.getTarget_name(), changeText)));
                                    }
                                }
                            });
                        }

                    });
                }
            }

            @Override
            public void onMessageSendError(String messageID, int ecode) {
                super.onMessageSendError(messageID, ecode);
                // Send failures are only logged; the message is not retried.
                LogUtil.d("onMessageSendError", "messageId:" + messageID + "___errorCode:" + ecode);

            }

            @Override
            public void onMessageInstantReceive(String account, int uid, String msg) {
                // A peer message is parsed as GatherBroadcastMessage. When it has a room_id, it is
                // sent as a broadcast limited to this app's package, using
                // GATHER_MESSAGE_BROADCAST as both the action and the extra key.
                super.onMessageInstantReceive(account, uid, msg);
                LogUtil.d("onMessageInstantReceive", "account:" + account + "___msg:" + msg);
                //召集（room/gatherUser）：以 gather_message_broadcast 广播给当前界面（ModelActivity 弹出召集框）
                GatherBroadcastMessage gather = GsonUtil.getGson().fromJson(msg, GatherBroadcastMessage.class);
                if (gather != null && gather.getRoom_id() != null) {
                    BaseApplication.getInstance().sendBroadcast(new Intent(Constant.GATHER_MESSAGE_BROADCAST)
                            .setPackage(BaseApplication.getInstance().getPackageName()).putExtra(Constant.GATHER_MESSAGE_BROADCAST, gather));
                }

            }

            @Override
            public void onChannelAttrUpdated(String channelID, String name, String value, String type) {
                super.onChannelAttrUpdated(channelID, name, value, type);
                // Attributes whose name contains "seat" are turned into a 0-based seat index, so
                // "seat3" gives index 2. A name whose remaining text is not a number throws, and
                // that exception is caught and logged below, as is any failure in the theme
                // branch.
                if (mContext == null) {
                    return;
                }
                LogUtil.d("chatroomonChannelAttrUpdated", "频道名:" + channelID + "___属性名:" + name + "___属性值:" + value + "___type:" + type);
                try {
                    LogUtil.d("on_seat_list_seat", name + "---" + gson.toJson(onSeatUserList));

                    // The seat branch and the switch are separate, so a name is checked by both;
                    // only "theme" has a case.
                    if (name.contains("seat")) {
                        int index = Integer.valueOf(name.replace("seat", "")) - 1;
                        updateSeatList(index, value);
                    }
                    switch (name) {
                        case "theme":
                            //房间主题
                            if (chatRoomView == null || mContext == null || (mContext.isFinishing())) {
                                return;
                            }
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    chatRoomView.onThemeChange(value);
                                    // The new theme id is stored in cf on the UI thread, after the
                                    // view has been updated.
                                    cf.setTheme_id(value);
                                }
                            });
                            break;
                    }

                } catch (Exception e) {
                    LogUtil.e("chatroomonChannelAttrUpdated", "name:" + name + "___error:" + e);
                }

            }

            @Override
            public void onChannelUserList(String[] users, int[] uids) {
                // The full member list that follows a channel join is appended to onlineUser on
                // the UI thread; unlike onChannelUserJoined, this path does not skip accounts
                // already present.
                super.onChannelUserList(users, uids);
                if (mContext != null) {
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onlineUser.addAll(Arrays.asList(users));
                        }
                    });
                }
                // The thread name is logged to show which thread delivers this callback, since the
                // list itself is changed on the UI thread.
                LogUtil.d("onChannelUserList", gson.toJson(users) + "-----" + Thread.currentThread().getName());
            }
        });
    }


    /**
     * RTC事件回调
     */
    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // A successful RTC join starts the signaling login with the RTC uid as an unsigned decimal
        // account, so uid -1 logs in as "4294967295". The result arrives in onLoginSuccess or
        // onLoginFailed.
        mSignal.login2(Util.getString(R.string.private_app_id), "" + (uid & 0xffffffffL), "_no_need_token", 0, null, 30, 3);
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        // Records the remote uid in onSeatUserList; a uid already present is ignored.
        LogUtil.d("on_seat_list_user_joined", "" + uid);
        addUserList(uid);

    }

    @Override
    public void onUserOffline(int uid, int reason) {
        LogUtil.d("on_seat_list_user_user_offline", uid + "---" + reason);
        // The uid is always removed from onSeatUserList. With reason 1, its seat is also cleared,
        // but only when the local account's position in onlineUser is below seatNumber + 1: with 5
        // seats, positions 0 to 5 pass, 6 does not, and -1 (not listed) passes.
        deleteUserList(getIndexUid(uid));

        if (reason == 1) {
            int index = getIndexSeat(String.valueOf(uid));
            if (index >= 0) {
                if (getOnlineNumberIndex(Util.getId()) < seatNumber + 1) {
                    killOutOfSeat(String.valueOf(uid));
                }
            }
        }
    }

    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
        // Each reported speaker is matched to a seat by uid, and the seat index and volume go to
        // the view. An entry with uid 0 is matched to the local user's own seat via Util.getId();
        // speakers with no seat are skipped.
        if (speakers != null) {
            for (IRtcEngineEventHandler.AudioVolumeInfo speaker : speakers) {
                if (speaker.uid != 0) {
                    LogUtil.d("speakingUid", "" + speaker.uid);
                    int speakingIndex = getIndexSeat(speaker.uid + "");
                    if (speakingIndex >= 0) {
                        chatRoomView.onSpeaking(speakingIndex, speaker.volume);
                    }
                } else {
                    int selfIndex = getIndexSeat(Util.getId());
                    if (selfIndex >= 0) {
                        chatRoomView.onSpeaking(selfIndex, speaker.volume);
                    }
                }
            }
        }
    }

    @Override
    public void onAudioMixingFinished() {
        // When a track finishes mixing, the music manager moves to the next track on the UI
        // thread.
        if(musicManager!=null&&mContext!=null){
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    musicManager.nextOne();
                }
            });
        }
    }

    /**
     * Returns the live list; changeSeatNum and exit replace it, so a reference kept by a caller
     * stops reflecting later seat updates.
     */
    public List<ChatRoomMember> getSeatList() {
        return seatList;
    }

    /**
     * Linear search of onlineUser by account; returns -1 when the account is not listed.
     */
    private int getOnlineNumberIndex(String userAccount) {
        if (onlineUser != null) {
            for (int i = 0; i < onlineUser.size(); i++) {
                if (onlineUser.get(i).equals(userAccount)) {
                    return i;
                }
            }
        }
        return -1;
    }


    /**
     * 添加消息进消息集合
     */
    public void addToMessageList(ChatRoomMessage message) {
        // Shares the unread logic of onChatMessage; the calls in this class make it from UI-thread
        // runnables.
        if (messagesListAdapter == null) {
            return;
        }
        messagesListAdapter.addToStart(message, canScroll);
        if(!canScroll&&chatRoomView!=null){
            messageUnRead++;
            chatRoomView.onUnReadMessageChange(messageUnRead);
        }

    }

    /**
     * Takes seat index for the local user only when that seat is empty and the user is not already
     * a broadcaster. The member is marked with status 1, keeps the seat's voice lock and is
     * written to "seat" + (index + 1), so index 0 writes "seat1". The RTC role switch waits for
     * the attribute update, which goes through updateSeatList and onQueryUserStatusResult.
     */
    public void UpSeat(int index, ChatRoomMember member) {

        if (seatList == null || index < 0 || index >= seatList.size()) {
            return;
        }

        if (seatList.get(index).getUser_id().isEmpty()) {
            if (cf.getmRole() == io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER) {
                return;
            } else {
                member.setStatus(1);
                member.setSeat_voice_status(seatList.get(index).getSeat_voice_status());
                mSignal.channelSetAttr(cf.getmChannelName(), "seat" + (index + 1), gson.toJson(member));
                addUserList(Integer.valueOf(Util.getId()));
                if (chatRoomView != null) {
                    chatRoomView.onSeatStatusChange(true);
                }
            }
        }
    }

    /**
     * Returns false without a user id or when already in the audience role. The view and music are
     * updated before the search, so they change even when no seat matches. A matching seat is
     * written back as an empty member that keeps its seat-level voice lock, then the role drops to
     * audience and the uid leaves onSeatUserList.
     */
    public boolean downseat() {
        if (Util.getId().isEmpty()) {
            return false;
        }
        if (cf.getmRole() == io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE) {
            return false;
        }
        if (chatRoomView != null) {
            chatRoomView.onSeatStatusChange(false);
        }
        if (musicManager != null) {
            musicManager.stop();
        }
        for (int i = 0; i < seatList.size(); i++) {
            if (seatList.get(i).getUser_id().equals(Util.getId())) {
                ChatRoomMember member = new ChatRoomMember();
                member.setSeat_voice_status(seatList.get(i).getSeat_voice_status());
                mSignal.channelSetAttr(cf.getmChannelName(), "seat" + (i + 1), gson.toJson(member));
                cf.setmRole(io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE);
                getWorkerThread().getRtcEngine().setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE);
                deleteUserList(getIndexUid(Integer.valueOf(Util.getId())));
                return true;
            }
        }
        return false;
    }

    /**
     * Clears every seat whose user id matches, keeping each seat's voice lock. The loop does not
     * stop at the first match, and the id is parsed as an int to remove it from onSeatUserList.
     */
    public void killOutOfSeat(String outUserUniqueId) {
        for (int i = 0; i < seatList.size(); i++) {
            if (seatList.get(i).getUser_id().equals(outUserUniqueId)) {
                ChatRoomMember member = new ChatRoomMember();
                member.setSeat_voice_status(seatList.get(i).getSeat_voice_status());
                mSignal.channelSetAttr(cf.getmChannelName(), "seat" + (i + 1), gson.toJson(member));
                deleteUserList(getIndexUid(Integer.valueOf(outUserUniqueId)));
            }
        }
    }

    /**
     * Occupied seats are written back empty and their users removed from onSeatUserList. Seats
     * with status 2 (locked) are also written as plain empty members, which drops the lock; a seat
     * that is both occupied and locked is written twice.
     */
    public void clearAllSeat() {
        for (int i = 0; i < seatList.size(); i++) {
            if (!seatList.get(i).getUser_id().isEmpty()) {
                mSignal.channelSetAttr(cf.getmChannelName(), "seat" + (i + 1), gson.toJson(new ChatRoomMember()));
                deleteUserList(getIndexUid(Integer.valueOf(seatList.get(i).getUser_id())));
            }
            // 锁定的麦位
            if (seatList.get(i).getStatus() == 2) {
                mSignal.channelSetAttr(cf.getmChannelName(), "seat" + (i + 1), gson.toJson(new ChatRoomMember()));
            }
        }
    }

    /**
     * 开麦/闭麦
     */
    public void openMic(String userId, boolean isMute) {
        // Changes the seatList entry in place (voice_status 1 when isMute is false, 0 when true),
        // then writes the whole member to its seat attribute. The local list changes before the
        // attribute update comes back.
        int index = getIndexSeat(userId);
        if (index < 0) {
            return;
        }
        ChatRoomMember member = seatList.get(index);
        member.setVoice_status(!isMute ? 1 : 0);
        mSignal.channelSetAttr(cf.getmChannelName(), "seat" + (index + 1), gson.toJson(member));
    }

    /**
     * Sets the seat-level voice flag, 1 when allowed and 0 otherwise, on the stored member and
     * writes it to the seat attribute. Any exception from the lookup or the send is caught and
     * ignored.
     */
    public void seatMicLock(int index, boolean isAllowed) {
        try {
            if (index < 0 && index >= seatNumber - 1)
                return;
            ChatRoomMember member = seatList.get(index);
            member.setSeat_voice_status(isAllowed ? 1 : 0);
            mSignal.channelSetAttr(cf.getmChannelName(), "seat" + (index + 1), gson.toJson(member));
        } catch (Exception e) {

        }
    }

    /**
     * Only an unoccupied seat can be opened or locked; an occupied seat is left unchanged.
     * Exceptions are ignored as in seatMicLock.
     */
    public void openSeat(int index, boolean isOpen) {
        try {
            ChatRoomMember member = seatList.get(index);
            if (member.getUser_id().isEmpty()) {
                // 0 为开放，2 为锁定
                member.setStatus(isOpen ? 0 : 2);
                mSignal.channelSetAttr(cf.getmChannelName(), "seat" + (index + 1), gson.toJson(member));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns the position of the RTC uid in onSeatUserList, or -1, which deleteUserList then uses
     * to remove it.
     */
    private int getIndexUid(int uid) {
        for (int i = 0; i < onSeatUserList.size(); i++) {
            Integer temp = onSeatUserList.get(i);
            if (uid == temp) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the index of the seat held by this user id, or -1; uid must not be null because
     * equals is called on it.
     */
    public int getIndexSeat(String uid) {
        for (int i = 0; i < seatList.size(); i++) {
            if (uid.equals(seatList.get(i).getUser_id())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the first seat that has status 0 and no user; locked or otherwise marked seats are
     * skipped, and -1 means no free seat.
     */
    public int getEmptySeat() {
        for (int i = 0; i < seatList.size(); i++) {
            if (seatList.get(i).getStatus() == 0 && seatList.get(i).getUser_id().isEmpty()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Although the parameter is called uid, it is a position from getIndexUid; List.remove(int)
     * removes by index, and -1 is ignored.
     */
    private void deleteUserList(int uid) {
        if (uid > -1) {
            onSeatUserList.remove(uid);
        }
    }

    public List<Integer> getOnSeatUserList() {
        return onSeatUserList;
    }

    /**
     * Adds the uid only when it is not already present, so the list holds each uid at most once.
     */
    private void addUserList(int uid) {
        for (Integer temp : onSeatUserList) {
            if (temp == uid) {
                return;
            }
        }
        onSeatUserList.add(uid);
    }

    /**
     * Only forwards the count to the view; the stored field is set by setOnlineNum.
     */
    public void setOnlineNumber(int onlineNumber) {
        if (chatRoomView != null) {
            chatRoomView.onlineNumChange(onlineNumber);
        }

    }

    public void setOnlineNum(int num) {
        onlineNumber = num;
    }

    public int getOnlineNumber() {
        return onlineNumber;
    }

    /**
     * Indexes outside 0 to seatNumber - 1 are ignored. JSON that fails to parse, or parses to
     * null, becomes an empty member, so a cleared attribute reads as a free seat.
     */
    private void updateSeatList(int index, String value) {
        if (index >= seatNumber || index < 0) {
            return;
        }
        ChatRoomMember chatRoomMember;
        try {
            chatRoomMember = gson.fromJson(value, ChatRoomMember.class);
        } catch (Exception e) {
            chatRoomMember = new ChatRoomMember();
        }
        if (chatRoomMember == null) {
            chatRoomMember = new ChatRoomMember();
        }

        seatList.set(index, chatRoomMember);
        // An emptied seat is shown at once. If the local user then holds no seat while still a
        // broadcaster, they drop to audience, leave onSeatUserList and stop music.
        if (chatRoomMember.getUser_id().isEmpty()) {
            if (chatRoomView != null) {
                chatRoomView.onSeatChange(index);
            }
            if (getIndexSeat(Util.getId()) < 0) {
                if (cf.getmRole() == io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE) {
                    return;
                }
                cf.setmRole(io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE);
                getWorkerThread().getRtcEngine().setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE);

                deleteUserList(getIndexUid(Integer.valueOf(Util.getId())));
                if (chatRoomView != null) {
                    chatRoomView.onSeatStatusChange(false);
                }
                if (musicManager != null) {
                    musicManager.stop();
                }
            }
        } else {
            // An occupied seat is confirmed by asking signaling for the holder's status; the view
            // is refreshed only when that answer arrives in onQueryUserStatusResult.
            if (mSignal != null) {
                mSignal.queryUserStatus(chatRoomMember.getUser_id());
            }

        }

    }

    /**
     * Checks the RTC uid list rather than seatList; userId is parsed as an int, so it must be
     * numeric.
     */
    public boolean isSeat(String userId) {
        if (onSeatUserList == null) {
            return false;
        }
        int tempUserId = Integer.valueOf(userId);
        for (Integer temp : onSeatUserList) {
            if (tempUserId == temp) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when the user holds a seat whose voice_status is 0, and false when they
     * hold no seat.
     */
    public boolean isOpenMic(String userId) {
        int index = getIndexSeat(userId);
        if (index < 0) {
            return false;
        }
        if (seatList.get(index).getVoice_status() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sends to the current signaling channel; without signaling or config the message is silently
     * dropped.
     */
    public void sendMessage(String msg) {
        if (mSignal != null && cf != null) {
            mSignal.messageChannelSend(cf.getmChannelName(), msg, "");
        }
    }

    public ChatRoom getRoomInfo() {
        return chatRoomInfo;
    }

    public void setChatRoomInfo(ChatRoom chatRoomInfo) {
        this.chatRoomInfo = chatRoomInfo;
    }

    public ChatRoomConfigure getCf() {
        return cf;
    }

    /**
     * Replaces seatList with fresh entries for the new count, discarding every seat's previous
     * data.
     */
    public void changeSeatNum(int num) {
        seatNumber = num;
        seatList = ChatRoomSeatHelper.getChatRoomMember(seatNumber);
    }

    /**
     * The answer arrives in onUserAttrResult, which only handles the avatar attribute.
     */
    public void getUserAttr(String user_id, String attr_name) {
        if (mSignal != null) {
            mSignal.getUserAttr(user_id, attr_name);
        }
    }

    /**
     * A null mContext makes repeated calls return at once. The server requests to leave the seat
     * and the room are sent only when a view and config exist. The RTC channel is then left and
     * the handler removed, and the signaling callback is detached before leaving and logging out,
     * so that logout is not handled by onLogout, which would finish the Activity and call exit
     * again.
     */
    public void exit() {
        if(mContext==null){
            return;
        }
        if (chatRoomView != null && cf != null) {
            // downseat returns true only when a seat held by the local user was released, so the
            // server is told about a seat release only in that case.
            if (downseat()) {
                ChatRoomRequestUtils.downSeat(BaseApplication.getInstance(), cf.getChatRoomId());
            }
            ChatRoomRequestUtils.levelRoom(BaseApplication.getInstance(), cf.getChatRoomId());
        }
        if (getRtcEngine() != null) {
            getRtcEngine().stopAudioMixing();
        }
        if (getWorkerThread() != null && getEngineConfig() != null) {
            getWorkerThread().leaveChannel(getEngineConfig().getChannel());
        }
        if (getEngineEventHandleManager() != null) {
            getEngineEventHandleManager().removeEventHandler(this);
        }
        if (mSignal != null) {
            getmSignal().callbackSet(null);
        }

        if (cf != null) {
            cf.getmRole();
            if (mSignal != null) {
                mSignal.channelLeave(cf.getmChannelName());
                mSignal.logout();
            }
        }

        // The dispatchers are cleared but kept, so their objects and bindings carry over to the
        // next room.
        if (effectGiftDispatcher != null) {
            effectGiftDispatcher.clear();
        }
        if (giftDispatcher != null) {
            giftDispatcher.clear();
        }
        if (enterRoomDispatcher != null) {
            enterRoomDispatcher.clear();
        }
        // Room state is reset. seatNumber keeps its last value, so the new seatList is sized for
        // the room just left until the seat count changes.
        chatRoomInfo = null;
        userController = null;
        mSignal = null;
        cf = null;
        onSeatUserList = new ArrayList<>();
        seatList = ChatRoomSeatHelper.getChatRoomMember(seatNumber);
        if (messagesListAdapter != null) {
            messagesListAdapter.clear();
        }
        onlineUser = new ArrayList<>();
        musicManager = null;
        isFirst = true;
        canScroll = true;
        messageUnRead = 0;
        // mContext is cleared last because the engine getters used above depend on it.
        mContext = null;
    }

    /**
     * True only while a room is active, that is after notifyManager has set the config, room and
     * controller and before exit clears them.
     */
    public boolean isChatRoomNotEmpty() {
        return instance != null && cf != null && chatRoomInfo != null && userController != null;
    }


}
