/*
 * Pages a list of blocked members through SimpleLoadMoreAdapter, each row showing the avatar, the
 * nickname with a sex icon, the blocking time and a remove button. Removal isn't done here: the
 * button passes the row position and member to the RemoveListener set by the owner, and nothing
 * happens if none is set.
 */
package com.lorvofen.liaoba.view.chatRoom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.BlackMember;
import com.lorvofen.liaoba.common.controller.LoadManager.SimpleLoadMoreAdapter;
import com.lorvofen.liaoba.common.networks.traditional.GlideApp;
import com.lorvofen.liaoba.common.utils.StringUtils;
import com.lorvofen.liaoba.common.utils.TimeUtil;
import com.lorvofen.liaoba.common.utils.Util;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatRoomBlackListAdapter extends SimpleLoadMoreAdapter<BlackMember, ChatRoomBlackListAdapter.BlackHolder> {

    private RemoveListener removeListener;

    public void setRemoveListener(RemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    public ChatRoomBlackListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        // Hides the footer and sets the first page number to 1.
        setFootShow(false);
        setInitPage(1);
    }

    @Override
    protected BlackHolder onOtherCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_chat_room_black_list, parent, false);
        return new BlackHolder(view);
    }

    @Override
    protected void onOtherBindViewHolder(BlackHolder holder, int position, BlackMember item) {

        // The avatar path is turned into a full image address by StringUtils.getFullImage before
        // Glide loads it.
        GlideApp.with(getContext())
                .load(StringUtils.getFullImage(item.getAvatar()))
                .into(holder.avatar);

        holder.nickname.setText(item.getNickname());

        // The third slot of the relative setter is the end side, so the sex icon follows the
        // nickname text.
        holder.nickname.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                Util.getSexIcon(item.getSex()), null);

        // Creation time is shown as year-month-day followed by hours and minutes on a 24-hour
        // clock.
        holder.time.setText(TimeUtil.getFormatDate(item.getCreate_time(), "yyyy-MM-dd HH:mm"));

        // The listener gets the position captured at bind time and the bound member; each rebind
        // replaces the row's previous click listener.
        holder.remove.setOnClickListener(v -> {
            if (removeListener != null) {
                removeListener.remove(position, item);
            }
        });

    }


    public class BlackHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar)
        CircleImageView avatar;
        @BindView(R.id.nickname)
        TextView nickname;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.remove)
        ImageView remove;

        public BlackHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Callback for the remove button; pos is the adapter position the row had when it was bound.
     */
    public interface RemoveListener {
        void remove(int pos, BlackMember item);
    }


}
