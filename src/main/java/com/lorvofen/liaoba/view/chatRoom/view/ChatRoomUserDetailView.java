/*
 * Shows a chat-room user's profile card and, depending on whether the card shows the viewer
 * themselves and on the permission held in the builder, a row of seat, mic and moderation tool
 * buttons. initLayoutViews must run before initViewBuilder, because the builder path writes to the
 * view fields it finds. initViewBuilder resets every button to hidden, applies the builder's flags
 * and fills the profile from the builder's User. show() then requests fresh data by user id, and
 * the getUserData callback stores and re-renders it. Clicks become a ChatRoomOperation passed to
 * the listener, except follow, which goes to the presenter, and the avatar, which opens the detail
 * screen.
 */
package com.lorvofen.liaoba.view.chatRoom.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.GiftWall;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomUser;
import com.lorvofen.liaoba.common.networks.traditional.GlideApp;
import com.lorvofen.liaoba.common.utils.CompatUtil;
import com.lorvofen.liaoba.common.utils.LevelUtils;
import com.lorvofen.liaoba.common.utils.StringFormatUtils;
import com.lorvofen.liaoba.common.utils.TimeUtil;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.model.mine.UserDetailsPageLogic;
import com.lorvofen.liaoba.presenter.mine.impl.UserDetailsPagePresenterImp;
import com.lorvofen.liaoba.presenter.mine.interfaces.UserDetailsPageContract;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;
import com.lorvofen.liaoba.view.chatRoom.manager.UserPermission;
import com.lorvofen.liaoba.view.chatRoom.manager.usercontroller.ChatRoomOperation;
import com.lorvofen.liaoba.view.common.wedget.PickerView.BaseMvpDialogView;
import com.lorvofen.liaoba.view.common.wedget.PickerView.PickerOptions;
import com.lorvofen.liaoba.view.mine.activity.UserDetailActivity;
import com.qiang.base.base.BaseView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 包括查看个人信息，  管理员或者房主对用户操作
 */

public class ChatRoomUserDetailView extends BaseMvpDialogView<UserDetailsPageLogic, UserDetailsPagePresenterImp>
        implements UserDetailsPageContract.View, View.OnClickListener {
    /**
     * Follow and gift row; initialiseView shows it only when the card is for someone other than
     * the viewer.
     */
    private LinearLayout llInteraction;
    /**
     * Tool row that holds the seat, mic and moderation buttons below; it stays hidden unless the
     * viewer's own seat or a permission check turns it on.
     */
    private LinearLayout llTool;
    private TextView follow;
    private ImageView toolMember;
    private ImageView toolCloseMic;
    private ImageView toolUpSeat;
    private ImageView toolDownSeat;
    private ImageView toolKillRoom;
    private ImageView toolInviteToUpSeat;
    private ImageView toolKillOutOfSeat;
    private CircleImageView avatar;
    private TextView name;
    private TextView userNo;
    private ImageView report;
    private TextView family;
    private TextView levels;
    private TextView tvJoinRoom;
    /**
     * Current display state; it stays null until initViewBuilder is called, and show() and onClick
     * check for that.
     */
    private ChatRoomUserDetailViewBuilder builder;
    /**
     * Receives tool operations; while it is null, onClick returns at once, so no click, including
     * follow and avatar, does anything.
     */
    private OnChatRoomUserDetailDialogActionListener listener;

    public ChatRoomUserDetailView(Context context) {
        super(context);
    }

    @Override
    protected void initOptions() {
        mPickerOptions = new PickerOptions();
        // A transparent background leaves only the card's own layout visible.
        mPickerOptions.backgroundId = CompatUtil.getColor(context, R.color.transparent);
    }

    @Override
    protected void initLayoutViews() {
        // The layout is attached to contentContainer, so the found views live inside the dialog's
        // content area.
        View view = LayoutInflater.from(context).inflate(R.layout.view_chat_room_user_detail, contentContainer);
        llInteraction = view.findViewById(R.id.view_chat_room_interaction);
        llTool = view.findViewById(R.id.view_chat_room_tool);
        follow = view.findViewById(R.id.chat_room_follow);
        // Kept local because the gift button is never hidden or restyled, only clicked.
        TextView giveGift = view.findViewById(R.id.chat_room_give_gift);
        toolMember = view.findViewById(R.id.chat_tool_member);
        toolCloseMic = view.findViewById(R.id.chat_tool_close_mic);
        toolUpSeat = view.findViewById(R.id.chat_tool_up_seat);
        toolDownSeat = view.findViewById(R.id.chat_tool_down_seat);
        toolKillRoom = view.findViewById(R.id.chat_tool_kill_room);
        toolInviteToUpSeat = view.findViewById(R.id.chat_tool_invite_to_up_seat);
        toolKillOutOfSeat = view.findViewById(R.id.chat_tool_kill_out_of_seat);
        avatar = view.findViewById(R.id.user_avatar);
        name = view.findViewById(R.id.user_name);
        userNo = view.findViewById(R.id.user_no);
        report = view.findViewById(R.id.chat_room_user_report);
        family = view.findViewById(R.id.text_family);
        levels = view.findViewById(R.id.user_levels);
        tvJoinRoom = view.findViewById(R.id.tv_join_room);

        // Every clickable view goes to onClick, which tells them apart by view id.
        report.setOnClickListener(this);
        follow.setOnClickListener(this);
        giveGift.setOnClickListener(this);
        toolMember.setOnClickListener(this);
        toolCloseMic.setOnClickListener(this);
        toolUpSeat.setOnClickListener(this);
        toolDownSeat.setOnClickListener(this);
        toolKillRoom.setOnClickListener(this);
        toolInviteToUpSeat.setOnClickListener(this);
        toolKillOutOfSeat.setOnClickListener(this);
        avatar.setOnClickListener(this);
    }

    /**
     * Order matters: the buttons shown for a previous user must be hidden first, or they would
     * stay visible when the dialog is reused. The builder must hold a non-null User, because
     * initUserDetail reads it directly.
     */
    public void initViewBuilder(ChatRoomUserDetailViewBuilder builder) {
        dimissLayout();
        this.builder = builder;
        initialiseView();
        initUserDetail(builder.getUser());
    }

    @Override
    public void show() {
        // Fresh data is requested only after the card is on screen and only when a builder with a
        // user exists; until then the builder's user is what is shown.
        super.show();
        if (builder != null && builder.getUser() != null) {
            mPresenter.getUserData(builder.getUser().getUser_id());
        }
    }

    /**
     * 页面恢复默认
     */
    private void dimissLayout() {
        // Returns every toggled view to GONE, so initialiseView and checkPermission only ever need
        // to switch views on.
        llInteraction.setVisibility(View.GONE);
        llTool.setVisibility(View.GONE);
        toolMember.setVisibility(View.GONE);
        toolCloseMic.setVisibility(View.GONE);
        toolUpSeat.setVisibility(View.GONE);
        toolDownSeat.setVisibility(View.GONE);
        toolKillRoom.setVisibility(View.GONE);
        toolInviteToUpSeat.setVisibility(View.GONE);
        toolKillOutOfSeat.setVisibility(View.GONE);
    }


    /**
     * 初始化页面状态
     */
    private void initialiseView() {
        if (builder == null) return;
        // Viewing yourself: tools appear only when you are seated, and then only the down-seat and
        // mic buttons. Unseated, neither row is shown.
        if (builder.isSelf()) {
            if (builder.isSeat()) {
                llTool.setVisibility(View.VISIBLE);
                toolDownSeat.setVisibility(View.VISIBLE);
                toolCloseMic.setVisibility(View.VISIBLE);
                // The icon shows the action on offer: with the mic open it shows the close-mic
                // drawable, otherwise the open-mic drawable.
                toolCloseMic.setImageDrawable(CompatUtil.getDrawable(context,
                        builder.isOpenMic() ? R.drawable.chat_room_icon_tool_colsemic : R.drawable.chat_room_icon_tool_openmic));
            }
        } else {
            // Viewing someone else: the permission decides the tools, and the follow/gift row is
            // always shown.
            checkPermission(builder.getPermission());
            llInteraction.setVisibility(View.VISIBLE);
        }


        // The join time is shown in every case once a builder exists, including the viewer's own
        // card.
        tvJoinRoom.setText(TimeUtil.getJoinRoomTime(builder.getJoin_room_time()));
    }

    /**
     * 检查权限
     */
    private void checkPermission(UserPermission permission) {
        // TOURIST and MEMBER get no tools; any other value not handled below also leaves the row
        // hidden, as dimissLayout set it.
        if (permission == UserPermission.TOURIST || permission == UserPermission.MEMBER)
            llTool.setVisibility(View.GONE);
        // ADMIN or CREATOR always get member control and remove-from-room. For a seated user they
        // get remove-from-seat, plus close-mic only while the mic is open; for an unseated user
        // they get invite-to-seat. Example: an ADMIN viewing a seated user whose mic is closed
        // sees member, kill room and kill out of seat, but no mic button.
        if (permission == UserPermission.ADMIN || permission == UserPermission.CREATOR) {
            llTool.setVisibility(View.VISIBLE);
            toolMember.setVisibility(View.VISIBLE);
            toolKillRoom.setVisibility(View.VISIBLE);

            if (builder.isSeat()) {
                if (builder.isOpenMic()) {
                    toolCloseMic.setVisibility(View.VISIBLE);
                    toolCloseMic.setImageDrawable(CompatUtil.getDrawable(context, R.drawable.chat_room_icon_tool_colsemic));
                }

                toolKillOutOfSeat.setVisibility(View.VISIBLE);
            } else {
                toolInviteToUpSeat.setVisibility(View.VISIBLE);
            }
        }

        // SUPER_ADMIN gets remove-from-room and the seated-user tools, like an admin, but no
        // invite button for unseated users.
        if (permission == UserPermission.SUPER_ADMIN) {
            // Member control needs a ChatRoomManager instance, a non-empty room and a room creator
            // id equal to Util.getId().
            if (ChatRoomManager.getInstance() != null && ChatRoomManager.getInstance().isChatRoomNotEmpty()
                    && ChatRoomManager.getInstance().getRoomInfo().getCreater().equals(Util.getId())) {
                toolMember.setVisibility(View.VISIBLE);
            }
            llTool.setVisibility(View.VISIBLE);
            toolKillRoom.setVisibility(View.VISIBLE);

            if (builder.isSeat()) {
                if (builder.isOpenMic()) {
                    toolCloseMic.setVisibility(View.VISIBLE);
                    toolCloseMic.setImageDrawable(CompatUtil.getDrawable(context, R.drawable.chat_room_icon_tool_colsemic));
                }

                toolKillOutOfSeat.setVisibility(View.VISIBLE);
            }

        }
    }


    /**
     * 初始化页面数据
     */
    private void initUserDetail(User user) {
        // Also called from the getUserData callback, so it overwrites every profile field rather
        // than relying on earlier state.
        GlideApp.with(context).load(user.getAvatar()).into(avatar);
        name.setText(user.getNickname());
        // The sex value is a string parsed with Integer.valueOf; a non-numeric value throws
        // NumberFormatException here.
        Util.setSexTextView(name, Integer.valueOf(user.getSex()));
        userNo.setText(StringFormatUtils.format(R.string.chat_room_id, user.getUser_no()));
        // When already following, the button offers cancel-follow with the follow icon; otherwise
        // it offers follow with the un-follow icon.
        if (user.getIs_follow()) {
            follow.setCompoundDrawablesRelativeWithIntrinsicBounds(null, CompatUtil.getDrawable(context, R.drawable.chat_room_icon_follow), null, null);
            follow.setText(R.string.user_data_cancel_follow);
        } else {
            follow.setText(R.string.user_data_follow);
            follow.setCompoundDrawablesRelativeWithIntrinsicBounds(null, CompatUtil.getDrawable(context, R.drawable.chat_room_un_follow), null, null);
        }
        // The family label is hidden when the family name is empty.
        if (!user.getFamily_name().isEmpty()) {
            family.setVisibility(View.VISIBLE);
            family.setText(user.getFamily_name());
        } else {
            family.setVisibility(View.GONE);
        }
        // Wealth, charm and active levels are computed from the raw contribution, charm and active
        // values before being drawn into one label.
        LevelUtils.setUserLevel(levels, LevelUtils.getWealthLevel(user.getContribution_value()),
                LevelUtils.getCharmLevel(user.getCharm_value()), LevelUtils.getActiveLevel(user.getActive_value()));
    }


    public void setListener(OnChatRoomUserDetailDialogActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Without a builder, a user or a listener the click is ignored and the dialog stays open.
        if (builder == null || builder.getUser() == null || listener == null) return;
        // Stays null for follow and avatar, so those two clicks never reach the listener.
        ChatRoomOperation chatRoomOperation = null;
        switch (view.getId()) {
            case R.id.chat_room_user_report:
                chatRoomOperation = ChatRoomOperation.REPORT;
                break;
            case R.id.chat_room_follow:
                // Sends the opposite of the current follow flag: a user with is_follow true gives
                // follow(id, false).
                if (mPresenter != null)
                    mPresenter.follow(builder.getUser().getUser_id(), !builder.getUser().getIs_follow());
                break;
            case R.id.chat_room_give_gift:
                chatRoomOperation = ChatRoomOperation.GIFT_GIVE;
                break;
            case R.id.chat_tool_member:
                chatRoomOperation = ChatRoomOperation.MEMBER_CONTROL;
                break;
            case R.id.chat_tool_close_mic:
                // Picks the action from the builder's mic flag: an open mic sends CLOSE_MIC, a
                // closed mic sends OPEN_MIC.
                if (builder.isOpenMic())
                    chatRoomOperation = ChatRoomOperation.CLOSE_MIC;
                else
                    chatRoomOperation = ChatRoomOperation.OPEN_MIC;
                break;
            case R.id.chat_tool_up_seat:
                chatRoomOperation = ChatRoomOperation.UP_SEAT;
                break;
            case R.id.chat_tool_down_seat:
                chatRoomOperation = ChatRoomOperation.DOWN_SEAT;
                break;
            case R.id.chat_tool_kill_room:
                chatRoomOperation = ChatRoomOperation.KILL_OUT_OF_ROOM;
                break;
            case R.id.chat_tool_invite_to_up_seat:
                chatRoomOperation = ChatRoomOperation.INVITE_TO_UP_SEAT;
                break;
            case R.id.chat_tool_kill_out_of_seat:
                chatRoomOperation = ChatRoomOperation.KILL_OUT_OF_SEAT;
                break;
            case R.id.user_avatar:
                // Opens the full profile using the user's getId value, not the user_id used
                // elsewhere.
                UserDetailActivity.start(context, builder.getUser().getId());
                break;
        }
        // Every click that passes the guard closes the dialog before the listener runs.
        dismiss();
        if (chatRoomOperation != null)
            listener.onAction(chatRoomOperation, builder.getChaRoomUser(), builder.getSeatPostion());
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void onEvent() {

    }

    @Override
    public void actionSuccess(int code, String msg) {

    }

    @Override
    public void getUserData(User user) {
        // Storing the fetched user means later clicks use fresh data, such as the follow flag and
        // the fields getChaRoomUser copies.
        if (builder != null)
            builder.setUser(user);

        initUserDetail(user);
    }

    @Override
    public void followResult(boolean isCancel) {
        // isCancel true means the user is now unfollowed, so the button goes back to offering
        // follow.
        if (isCancel) {
            follow.setText(R.string.user_data_follow);
            follow.setCompoundDrawablesRelativeWithIntrinsicBounds(null, CompatUtil.getDrawable(context, R.drawable.chat_room_un_follow), null, null);
        } else {
            follow.setText(R.string.user_data_cancel_follow);
            follow.setCompoundDrawablesRelativeWithIntrinsicBounds(null, CompatUtil.getDrawable(context, R.drawable.chat_room_icon_follow), null, null);
        }
    }

    @Override
    public void getGiftList(List<GiftWall> GiftData) {

    }

    @Override
    public void showErrorWithStatus(String msg) {

    }

    /**
     * Callback for tool clicks: the operation, the target user and their seat position.
     */
    public interface OnChatRoomUserDetailDialogActionListener {
        void onAction(ChatRoomOperation chatRoomOperation, ChatRoomUser user, int posttion);
    }
}
