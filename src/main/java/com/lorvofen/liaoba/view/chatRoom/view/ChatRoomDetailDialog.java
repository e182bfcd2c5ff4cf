/*
 * Shows one chat room's details in a dialog and lets the viewer follow or unfollow it, become a
 * member, open its settings, open its level help or report it. initLayoutViews binds the views,
 * reads the permission and room cached in ChatRoomManager and chooses which buttons appear;
 * onEvent fills the views from that cached room. Each show() reads the permission and room again
 * and asks the presenter for fresh room data by id, which comes back through getChatRoomInfo and
 * is drawn by refreshRoomInfo. The presenter callbacks attention and toMember write the new follow
 * state or permission into this dialog and into ChatRoomManager, so a later show() starts from the
 * updated values.
 */
package com.lorvofen.liaoba.view.chatRoom.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartarex.ksbk.baseprojectlib.UI.ShapeImageView;
import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.common.networks.traditional.GlideApp;
import com.lorvofen.liaoba.common.utils.CompatUtil;
import com.lorvofen.liaoba.common.utils.StringFormatUtils;
import com.lorvofen.liaoba.common.utils.TextViewUtils;
import com.lorvofen.liaoba.model.chatRoom.ChatRoomDetailDialogLogic;
import com.lorvofen.liaoba.presenter.chatRoom.impl.ChatRoomDetailDialogPresenterImp;
import com.lorvofen.liaoba.presenter.chatRoom.interfaces.ChatRoomDetailDialogContract;
import com.lorvofen.liaoba.view.chatRoom.activity.ChatRoomSettingActivity;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;
import com.lorvofen.liaoba.view.chatRoom.manager.UserPermission;
import com.lorvofen.liaoba.view.common.utils.IntentUtils;
import com.lorvofen.liaoba.view.common.wedget.PickerView.BaseMvpDialogView;
import com.lorvofen.liaoba.view.mine.activity.FeedBackActivity;
import com.qiang.base.base.BaseView;

public class ChatRoomDetailDialog extends BaseMvpDialogView<ChatRoomDetailDialogLogic, ChatRoomDetailDialogPresenterImp>
        implements ChatRoomDetailDialogContract.View {

    @BindView(R.id.chat_room_report)
    ImageView chatRoomReport;
    @BindView(R.id.chat_room_avatar)
    ShapeImageView chatRoomAvatar;
    @BindView(R.id.chat_room_name)
    TextView chatRoomName;
    @BindView(R.id.chat_room_lv)
    AppCompatTextView chatRoomLv;
    @BindView(R.id.room_number)
    TextView roomNumber;
    @BindView(R.id.room_member_number)
    TextView roomMemberNumber;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.room_exp)
    TextView roomExp;
    @BindView(R.id.room_exp_help)
    TextView roomExpHelp;

    @BindView(R.id.chat_room_follow)
    TextView chatRoomFollow;
    @BindView(R.id.chat_room_to_member)
    TextView chatRoomToMember;
    @BindView(R.id.chat_room_set)
    TextView chatRoomSet;
    @BindView(R.id.room_today_hot)
    TextView roomTodayHot;


    /**
     * Stays TOURIST if initLayoutViews returns before the manager's permission is read.
     */
    private UserPermission permission = UserPermission.TOURIST;

    public ChatRoomDetailDialog(Context context) {
        super(context);

    }

    @Override
    protected void initOptions() {
        // Gives the dialog a transparent background, so only the inflated layout is drawn.
        mPickerOptions.backgroundId = CompatUtil.getColor(context, R.color.transparent);
    }

    @Override
    protected void initLayoutViews() {
        // Binding must come first: every view field used below is null until ButterKnife fills it
        // from the inflated layout.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_chat_roon_detail, contentContainer));

        // Each early return keeps the layout's default button visibility; with chatRoom still
        // null, onEvent then skips refreshRoomInfo.
        if (ChatRoomManager.getInstance() == null) {
            return;
        }
        if (ChatRoomManager.getInstance().getCf() == null) {
            return;
        }
        permission = ChatRoomManager.getInstance().getCf().getPermission();
        chatRoom = ChatRoomManager.getInstance().getRoomInfo();
        if (chatRoom == null) {
            return;
        }
        // Only a TOURIST is offered the become-member button.
        if (permission == UserPermission.TOURIST) {
            chatRoomToMember.setVisibility(View.VISIBLE);
        } else {
            chatRoomToMember.setVisibility(View.GONE);
        }
        // A CREATOR gets the settings button in place of follow; every other permission gets
        // follow and no settings.
        if (permission == UserPermission.CREATOR) {
            chatRoomFollow.setVisibility(View.GONE);
            chatRoomSet.setVisibility(View.VISIBLE);
            chatRoomSet.setOnClickListener(v -> {
                ChatRoomSettingActivity.start(context, chatRoom);
            });
        } else {
            chatRoomSet.setVisibility(View.GONE);
            chatRoomFollow.setVisibility(View.VISIBLE);
            // is_follow of 1 means already followed, so the button offers cancel-follow with the
            // followed icon; any other value offers follow.
            if (chatRoom.getIs_follow() == 1) {
                chatRoomFollow.setText(R.string.user_data_cancel_follow);
                chatRoomFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(CompatUtil.getDrawable(context, R.drawable.chat_room_follow), null, null, null);
            } else {
                chatRoomFollow.setText(R.string.follow);
                chatRoomFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(CompatUtil.getDrawable(context, R.drawable.chat_room_detail_icon_unfollow), null, null, null);
            }
        }

        TextViewUtils.underLine(roomExpHelp);
        // The click reads the chatRoom field when tapped, not when bound, so it uses the latest
        // room stored by getChatRoomInfo.
        roomExpHelp.setOnClickListener(v -> IntentUtils.startRoomLevel(context, chatRoom.getRoom_id()));
    }

    /**
     * Set from ChatRoomManager in initLayoutViews and show(), replaced by the presenter's result
     * in getChatRoomInfo, and has its follow flag changed in attention.
     */
    private ChatRoom chatRoom;

    @Override
    protected void onEvent() {
        // refreshRoomInfo dereferences the room directly, so it is only called when chatRoom is set.
        if (chatRoom != null) {
            refreshRoomInfo(chatRoom);
        }
    }


    @Override
    public void show() {
        super.show();
        // Read again on every show because toMember can raise the permission while the dialog is
        // hidden; only the member button's visibility is redone here.
        permission = ChatRoomManager.getInstance().getCf().getPermission();
        chatRoom = ChatRoomManager.getInstance().getRoomInfo();
        if (chatRoom == null) {
            return;
        }
        if (permission == UserPermission.TOURIST) {
            chatRoomToMember.setVisibility(View.VISIBLE);
        } else {
            chatRoomToMember.setVisibility(View.GONE);
        }
        // The reply arrives through getChatRoomInfo.
        mPresenter.getChatRoomInfo(chatRoom.getRoom_id());
    }

    @Override
    public void getChatRoomInfo(ChatRoom chat_room_info) {
        // Stored before the redraw so attention and the level-help click act on this same fresh
        // object.
        this.chatRoom = chat_room_info;
        refreshRoomInfo(chat_room_info);
    }

    /**
     * Each call rebinds the click listeners to the given room. When called from getChatRoomInfo,
     * room and chatRoom are the same object, so the follow flag that attention writes is what the
     * follow listener reads on the next tap.
     */
    private void refreshRoomInfo(ChatRoom room) {
        GlideApp.with(context)
                .load(room.getRoom_avatar())
                .into(chatRoomAvatar);
        chatRoomName.setText(room.getRoom_name());
        roomNumber.setText(StringFormatUtils.format(R.string.chat_room_id, room.getRoom_number()));
        chatRoomLv.setText(StringFormatUtils.format(R.string.chat_room_level, room.getRoom_level()));

        chatRoomFollow.setOnClickListener(v -> {
            //已关注(1)时传 2 取消关注，否则传 1 关注
            if (mPresenter != null) {
                // Example: is_follow 1 sends 2; is_follow 0 sends 1.
                mPresenter.roomAttention(room.getRoom_id(), room.getIs_follow() == 1 ? 2 : 1);
            }
        });

        chatRoomToMember.setOnClickListener(v -> {
            if (mPresenter != null) {
                mPresenter.toMember(room.getRoom_id());
            }
        });
        roomNumber.setText(StringFormatUtils.format(R.string.chat_room_id, room.getRoom_number()));
        chatRoomLv.setText(StringFormatUtils.format(R.string.chat_room_level, room.getRoom_level()));
        chatRoomToMember.setText(StringFormatUtils.format(R.string.chat_room_to_be_member, room.getMember_gold()));
        // Both values go through Double.valueOf so the division is not integer division. Example:
        // ontime 40, max 120 gives 0.333 × 100 = 33.3, cast down to 33.
        int maxProgress = (int) (Double.valueOf(room.getOntime()) / Double.valueOf(room.getMax()) * 100);
        progressbar.setProgress(maxProgress);
        roomExp.setText(StringFormatUtils.format(R.string.chat_room_exp_up_level, room.getOntime(), room.getMax()));
        roomMemberNumber.setText(StringFormatUtils.format(R.string.chat_room_member_number, room.getMember_number()));
        roomTodayHot.setText(StringFormatUtils.format(R.string.chat_room_today_hot, room.getToday_hot()));
        chatRoomReport.setOnClickListener(v -> {
            // Opens feedback with this room's id.
            FeedBackActivity.start(context,"2","2","",room.getRoom_id());
        });

    }

    @Override
    public void attention(int state) {

        // The manager's room is updated too, because show() reloads chatRoom from the manager.
        // Without that write, reopening the dialog would show the old follow state.
        chatRoom.setIs_follow(state);
        ChatRoomManager.getInstance().getRoomInfo().setIs_follow(state);
        if (state == 1) {
            chatRoomFollow.setText(R.string.user_data_cancel_follow);
            chatRoomFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(CompatUtil.getDrawable(context, R.drawable.chat_room_follow), null, null, null);

        } else {
            chatRoomFollow.setText(R.string.follow);
            chatRoomFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(CompatUtil.getDrawable(context, R.drawable.chat_room_detail_icon_unfollow), null, null, null);

        }

    }

    @Override
    public void toMember() {
        // The member button is hidden at once. The permission is also raised to MEMBER in the
        // manager, so the next show() keeps it hidden.
        chatRoomToMember.setVisibility(View.GONE);
        if (ChatRoomManager.getInstance() != null) {
            ChatRoomManager.getInstance().getCf().setPermission(UserPermission.MEMBER);
            ChatRoomManager.getInstance().changePermission(UserPermission.MEMBER);
        }
        LogUtil.toast(context, R.string.action_success_tips);
    }


    @Override
    protected BaseView getView() {
        // The dialog itself serves as the presenter's view.
        return this;
    }

    @Override
    public void showErrorWithStatus(String tips) {

    }


}
