/*
 * Renders one chat-room mic seat. setMember derives a Status from the member's status, user_id and
 * voice_status, then notifyStatus redraws the avatar, name, ban badge, position label and mic-lock
 * icon for that status. isSpeaking shows the ripple indicator from a voice level, but forces it
 * hidden for muted members and for Empty, Close and Ban seats. All three share the status field
 * and the last non-null member, and Fill or Ban need a member to be set first.
 */
package com.lorvofen.liaoba.view.chatRoom.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomMember;
import com.lorvofen.liaoba.common.networks.traditional.GlideApp;
import com.lorvofen.liaoba.common.utils.StringUtils;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.view.chatRoom.view.indicator.BallScaleRippleMultipleIndicator;
import com.lorvofen.liaoba.view.chatRoom.view.indicator.IndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 麦位状态
 */
public class SeatView extends LinearLayout implements SeatManagerInterface {

    Context context;
    /**
     * 麦位图像
     */
    @BindView(R.id.seat_member_avatar)
    CircleImageView seatMemberAvatar;
    @BindView(R.id.seat_member_name)
    TextView seatMemberName;
    @BindView(R.id.seat_member_ban)
    CircleImageView seatMemberBan;
    @BindView(R.id.indicator_view)
    IndicatorView indicatorView;
    @BindView(R.id.seat_position)
    TextView seatPosition;
    @BindView(R.id.seat_lock_mic)
    ImageView seatLockMic;
    /**
     * 当前麦位状态
     */
    private Status status = Status.Empty;
    /**
     * 当前麦位 成员信息
     */
    ChatRoomMember member;
    /**
     * Glide requests tied to this view's context, created once in init and reused for every avatar
     * load.
     */
    private RequestManager requestManager;

    /**
     * Each constructor stores the context before init(), because init() reads it for inflation and
     * Glide.
     */
    public SeatView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SeatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public SeatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // Inflates the seat layout into this LinearLayout itself; bind must come after, since it
        // looks up the inflated children by id and fails if any is missing.
        LayoutInflater.from(context).inflate(R.layout.view_chat_room_seat, this, true);
        ButterKnife.bind(this);

        requestManager = GlideApp.with(context);

        // Installs the ripple animation that isSpeaking starts when the level passes the
        // threshold.
        indicatorView.setIndicator(new BallScaleRippleMultipleIndicator());
    }

    /**
     * 是否在说话动画
     *
     * @param level 声音等级
     */
    public void isSpeaking(int level) {
        // Levels above 20 show and start the ripple, e.g. 35 shows it; 20 or the 0 passed from
        // setMember makes it invisible.
        if (level > 20) {
            indicatorView.show();
            if (indicatorView.getIndicator() != null) {
                indicatorView.getIndicator().start();
            }
        } else {
            indicatorView.setVisibility(INVISIBLE);
        }
        // These checks run after the level check and override it: a member with voice_status 1, or
        // an Empty, Close or Ban seat, never keeps the ripple visible even at a high level.
        if (member != null && member.getVoice_status() == 1) {
            indicatorView.hide();
        }
        if (status == Status.Empty || status == Status.Close || status == Status.Ban) indicatorView.hide();
    }


    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public void setStatus(Status status) {
        // Setting Fill or Ban here needs member to be non-null, because notifyStatus reads its
        // avatar and name for those states.
        this.status = status;
        notifyStatus();
    }

    public void notifyStatus() {
        // Both are hidden on every call; only the Empty branch and the Ban branch for the local
        // user turn one back on.
        seatMemberBan.setVisibility(GONE);
        seatPosition.setVisibility(GONE);
        switch (status) {
            case Empty:
                requestManager.load(R.drawable.chat_room_seat_icon_mic).into(seatMemberAvatar);
                seatMemberName.setText("");
                seatPosition.setVisibility(VISIBLE);
                break;
            case Fill:
                requestManager.load(StringUtils.getFullImage(member.getAvatar())).into(seatMemberAvatar);
                seatMemberName.setText(member.getName());
                break;
            case Ban:
                // The ban badge appears only when the muted seat belongs to the local user,
                // matched by comparing user_id with Util.getId().
                if (member.getUser_id().equals(Util.getId())) {
                    seatMemberBan.setVisibility(VISIBLE);
                }
                requestManager.load(StringUtils.getFullImage(member.getAvatar())).into(seatMemberAvatar);
                seatMemberName.setText(member.getName());
                break;
            case Close:
                requestManager.load(R.drawable.chat_room_seat_icon_lock).into(seatMemberAvatar);
                seatMemberName.setText("");
                break;
        }
        // With no member set yet, the mic-lock icon keeps whatever visibility it had.
        if (member != null) {
            seatLockMic.setVisibility(member.getSeat_voice_status() == 1 ? VISIBLE : GONE);
        }
    }


    public void setMember(ChatRoomMember member) {
        // A null member keeps the previous member and status and only hides the ripple.
        if (member == null) {
            isSpeaking(0);
            return;
        }
        this.member = member;

        // Priority order: member status 2 closes the seat whoever sits there, an empty user_id
        // means no occupant, then voice_status 1 gives Ban and anything else Fill; user_id must be
        // non-null here.
        if (member.getStatus() == 2) {
            status = Status.Close;
        } else if (member.getUser_id().isEmpty()) {
            status = Status.Empty;
        } else {
            if (member.getVoice_status() == 1) {
                status = Status.Ban;
            } else {
                status = SeatManagerInterface.Status.Fill;
            }
        }
        // Hides the ripple before redrawing, so a new occupant never inherits the previous one's
        // speaking animation.
        isSpeaking(0);
        notifyStatus();
    }

    public void setSeatPosition(int position) {
        // The label is visible only while the seat is Empty.
        seatPosition.setText(position + "");
    }
}
