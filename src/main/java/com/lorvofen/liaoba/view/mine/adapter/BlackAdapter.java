/*
 * Shows the blacklisted members in a paged list that starts from page 1 and has no footer, and
 * lets the screen remove entries. Each bound row loads the avatar through Glide, shows the
 * nickname with a sex icon at its end and the time the entry was created. Its remove button
 * reports back through the registered RemoveListener.
 */
package com.lorvofen.liaoba.view.mine.adapter;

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

public class BlackAdapter extends SimpleLoadMoreAdapter<BlackMember, BlackAdapter.BlackHolder> {
    private RemoveListener removeListener;

    public BlackAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        setFootShow(false);
        setInitPage(1);
    }

    /**
     * This may be set before or after rows are bound, because each click reads the field at the
     * moment it happens. Until a listener is set, clicks do nothing.
     */
    public void setRemoveListener(RemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    protected BlackHolder onOtherCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_user_black_list, viewGroup, false);
        return new BlackHolder(view);
    }

    @Override
    protected void onOtherBindViewHolder(BlackHolder blackHolder, int i, BlackMember original) {
        GlideApp.with(getContext()).load(StringUtils.getFullImage(original.getAvatar())).into(blackHolder.avatar);
        blackHolder.nickname.setText(original.getNickname());
        // Relative placement puts the icon on the text's end side, which is the right side in
        // left-to-right layouts.
        blackHolder.nickname.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, Util.getSexIcon(original.getSex()), null);
        blackHolder.time.setText(TimeUtil.getFormatDate(original.getCreate_time(), "yyyy-MM-dd HH:mm"));
        // The listener receives i, the position the row had when this bind ran, together with the
        // member bound to that row.
        blackHolder.remove.setOnClickListener(v -> {
            if (null != removeListener) {
                removeListener.remove(i, original);
            }
        });
    }

    public interface RemoveListener {
        void remove(int position, BlackMember blackMember);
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
}
