/*
 * Fills a paged RecyclerView list with User rows, building on SimpleLoadMoreAdapter through the
 * two onOther hooks. Each row is inflated from item_user_list, and its views are bound once in
 * UserListHolder through ButterKnife. On bind, the row shows the avatar, nickname and signature.
 * One Glide RequestManager, made from the constructor's context, serves every row's avatar.
 */
package com.lorvofen.liaoba.view.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.common.controller.LoadManager.SimpleLoadMoreAdapter;
import com.lorvofen.liaoba.common.networks.traditional.GlideApp;
import com.lorvofen.liaoba.common.utils.StringUtils;
import com.lorvofen.liaoba.common.utils.Util;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserListAdapter extends SimpleLoadMoreAdapter<User, UserListAdapter.UserListHolder> {

    /**
     * Created once in the constructor from the same context, so avatar loads are tied to that
     * context's lifecycle rather than to each row.
     */
    private RequestManager requestManager;

    public UserListAdapter(Context context, RecyclerView recycler) {
        super(context, recycler);
        requestManager = GlideApp.with(context);
    }

    @Override
    protected UserListHolder onOtherCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the parent only supplies layout params; the RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_user_list, parent, false);
        return new UserListHolder(view);
    }

    @Override
    protected void onOtherBindViewHolder(UserListHolder holder, int position, User item) {
        // A null item leaves the holder showing whatever it held before, since a recycled holder
        // is not cleared here.
        if (item == null)
            return;
        // The stored avatar value goes through StringUtils.getFullImage to build the full image
        // address before Glide loads it into the round view.
        requestManager.load(StringUtils.getFullImage(item.getAvatar())).into(holder.userAvatar);
        holder.userNickname.setText(item.getNickname());
        // Passes the nickname view and the sex value, converted with Integer.valueOf, to
        // Util.setSexTextView.
        Util.setSexTextView(holder.userNickname, Integer.valueOf(item.getSex()));
        holder.userIntroduction.setText(item.getSign());
    }

    class UserListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_avatar)
        CircleImageView userAvatar;
        @BindView(R.id.user_nickname)
        TextView userNickname;
        @BindView(R.id.user_rank)
        TextView userRank;
        @BindView(R.id.user_family)
        TextView userFamily;
        @BindView(R.id.user_introduction)
        TextView userIntroduction;
        @BindView(R.id.chat_room_online)
        TextView chatRoomOnline;

        public UserListHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means each holder looks up its views once, not on every
            // bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
