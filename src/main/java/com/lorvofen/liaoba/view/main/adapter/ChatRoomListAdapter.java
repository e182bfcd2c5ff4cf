/*
 * Binds ChatRoom items into item_home_chat_room_list rows for a RecyclerView, built on
 * SimpleLoadMoreAdapter. onOtherCreateViewHolder inflates a row, and onOtherBindViewHolder fills
 * it. Images load through the adapter's Glide RequestManager. Each optional view is shown or
 * hidden depending on whether its string field is empty or its count is zero. Holders are
 * recycled, so every optional view gets its visibility set in both branches, and a row never keeps
 * the previous item's state.
 */
package com.lorvofen.liaoba.view.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.gartarex.ksbk.baseprojectlib.UI.ShapeImageView;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.common.controller.LoadManager.SimpleLoadMoreAdapter;
import com.lorvofen.liaoba.common.networks.traditional.GlideApp;
import com.lorvofen.liaoba.common.utils.GlideUtils;
import com.lorvofen.liaoba.common.utils.StringUtils;
import com.lorvofen.liaoba.common.utils.TextViewUtils;

public class ChatRoomListAdapter extends SimpleLoadMoreAdapter<ChatRoom, ChatRoomListAdapter.HomeChatRoomListHolder> {
    private RequestManager requestManager;
    private Context context;

    /**
     * This constructor loads images with GlideUtils.getRMChatRoomDef. The constructor that takes a
     * NestedScrollView uses a plain GlideApp.with(context) instead.
     */
    public ChatRoomListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        this.context = context;
        this.requestManager = GlideUtils.getRMChatRoomDef(context);
    }

    public ChatRoomListAdapter(Context context, RecyclerView recyclerView, NestedScrollView nestedScrollView) {
        super(context, recyclerView, nestedScrollView);
        this.context = context;
        this.requestManager = GlideApp.with(context);
    }

    @Override
    protected HomeChatRoomListHolder onOtherCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attachToRoot is false because the RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_chat_room_list, parent, false);
        return new HomeChatRoomListHolder(view);
    }

    @Override
    protected void onOtherBindViewHolder(HomeChatRoomListHolder holder, int position, ChatRoom item) {
        if (item == null) {
            return;
        }
        requestManager.load(StringUtils.getFullImage(item.getRoom_avatar())).into(holder.chatRoomAvatar);
        holder.chatRoomTitle.setText(item.getRoom_name());
        holder.chatRoomIntroduction.setText(item.getRoom_report());
        // A count of zero hides the online label. A count of 25 shows it with the text "25".
        if (item.getOnline_num() == 0) {
            holder.chatRoomOnline.setVisibility(View.GONE);
        } else {
            holder.chatRoomOnline.setVisibility(View.VISIBLE);
            holder.chatRoomOnline.setText(String.valueOf(item.getOnline_num()));
        }

        TextViewUtils.setChatRoomTypeDrawable(holder.chatRoomType, item.getRoom_type());


        if (!item.getFamily_name().isEmpty()) {
            holder.chatRoomFamily.setVisibility(View.VISIBLE);
            holder.chatRoomFamily.setText(item.getFamily_name());
        } else {
            holder.chatRoomFamily.setVisibility(View.GONE);
        }

        if (item.getTag_name().isEmpty()) {
            // The text is cleared as well as hidden, so a recycled row carries no old tag name.
            holder.roomTag.setText("");
            holder.roomTag.setVisibility(View.GONE);
        } else {
            holder.roomTag.setVisibility(View.VISIBLE);
            holder.roomTag.setText(item.getTag_name());
            if (!item.getTag_color().isEmpty()) {
                // Copies the holder's original background and mutates the copy, so setting the
                // color changes only this row and not other views that share the drawable's state.
                // The cast needs room_tag's background to be a GradientDrawable. Color.parseColor
                // accepts forms such as "#FF5722" or "#80FF5722" and throws
                // IllegalArgumentException for text it cannot parse.
                GradientDrawable drawable = (GradientDrawable) holder.defaultTagBackground.getConstantState().newDrawable().mutate();
                drawable.setColor(Color.parseColor(item.getTag_color()));
                ViewCompat.setBackground(holder.roomTag, drawable);
            } else {
                // Restores the original background, undoing any colored copy that a recycled
                // holder may still carry.
                ViewCompat.setBackground(holder.roomTag, holder.defaultTagBackground);
            }
        }
        // Any non-empty password shows the lock icon.
        holder.isLock.setVisibility(item.getPassword().isEmpty() ? View.GONE : View.VISIBLE);

        if (item.getCountry().isEmpty()) {
            holder.country.setVisibility(View.GONE);
        } else {
            holder.country.setVisibility(View.VISIBLE);
            // The country string is passed to Glide as is, while the avatar first goes through
            // StringUtils.getFullImage.
            requestManager.load(item.getCountry()).into(holder.country);
        }

        if (item.getRoom_rank_img().isEmpty()) {
            holder.roomRank.setVisibility(View.GONE);
        } else {
            holder.roomRank.setVisibility(View.VISIBLE);
            requestManager.load(item.getRoom_rank_img()).into(holder.roomRank);
        }
    }

    class HomeChatRoomListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_room_avatar)
        ShapeImageView chatRoomAvatar;
        @BindView(R.id.chat_room_title)
        TextView chatRoomTitle;
        @BindView(R.id.chat_room_type)
        TextView chatRoomType;
        @BindView(R.id.chat_room_family)
        TextView chatRoomFamily;
        @BindView(R.id.chat_room_introduction)
        TextView chatRoomIntroduction;
        @BindView(R.id.chat_room_online)
        TextView chatRoomOnline;
        @BindView(R.id.room_tag)
        TextView roomTag;
        @BindView(R.id.is_lock)
        ImageView isLock;
        @BindView(R.id.country)
        ImageView country;
        @BindView(R.id.room_rank)
        ImageView roomRank;
        Drawable defaultTagBackground;

        public HomeChatRoomListHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // Captured right after binding, before any bind replaces it with a colored copy. It
            // therefore always holds the layout's original drawable for this holder.
            defaultTagBackground = roomTag.getBackground();

        }
    }


}
