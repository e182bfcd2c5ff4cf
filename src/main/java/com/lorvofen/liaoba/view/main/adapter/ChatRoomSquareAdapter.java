/*
 * Shows chat rooms as square grid cells with a thumbnail, online count, name with a type icon, and
 * a lock mark. The constructor computes one side length from the screen width and a Glide request
 * manager for thumbnails. onCreateViewHolder forces every inflated cell to that square size, and
 * ButterKnife fills the holder's fields. onOtherBindViewHolder then writes one ChatRoom into those
 * fields.
 */
package com.lorvofen.liaoba.view.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.gartarex.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;
import com.gartarex.ksbk.baseprojectlib.UI.ShapeImageView;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.common.utils.GlideUtils;
import com.lorvofen.liaoba.common.utils.ScreenUtil;
import com.lorvofen.liaoba.common.utils.TextViewUtils;

public class ChatRoomSquareAdapter extends BaseRecyclerAdapter<ChatRoom, ChatRoomSquareAdapter.ChatRoomSquareHolder> {

    private RequestManager requestManager;
    private int size;

    public ChatRoomSquareAdapter(Context context) {
        super(context);
        requestManager = GlideUtils.getRMChatRoomDef(context);
        // The side length fits three cells across after 34dp of spacing is taken off, e.g. a
        // 1080px screen at density 3 gives (1080 - 102) / 3 = 326px.
        size = (ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dp2px(getContext(), 34)) / 3;
    }

    @Override
    protected void onOtherBindViewHolder(ChatRoomSquareAdapter.ChatRoomSquareHolder holder, final int position, final ChatRoom item) {
        requestManager.load(item.getRoom_avatar()).into(holder.chatRoomThumb);
        // The empty string concatenation turns the numeric count into text, so setText does not
        // treat it as a string resource id.
        holder.onlineNum.setText(item.getOnline_num() + "");
        holder.name.setText(item.getRoom_name());
        TextViewUtils.setChatRoomTypeDrawable(holder.name,item.getRoom_type());
        // Both branches set the visibility, so a recycled cell never keeps the lock from an
        // earlier locked room; an empty password hides it.
        holder.isLock.setVisibility(item.getPassword().isEmpty() ? View.GONE : View.VISIBLE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_chat_room_square, parent, false);
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // Width and height are both overwritten with the precomputed size, whatever the layout
        // file declares, so cells stay square.
        params.width = size;
        params.height = size;
        v.setLayoutParams(params);
        return new ChatRoomSquareHolder(v);
    }

    class ChatRoomSquareHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_room_thumb)
        ShapeImageView chatRoomThumb;
        @BindView(R.id.online_num)
        TextView onlineNum;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.layout_item)
        RelativeLayout layoutItem;
        @BindView(R.id.is_lock)
        ImageView isLock;

        public ChatRoomSquareHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
