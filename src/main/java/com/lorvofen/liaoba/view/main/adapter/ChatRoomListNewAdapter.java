/*
 * Binds ChatRoom items into item_home_chat_room_list rows through BaseQuickAdapter's convert(). It
 * fills the same fields as ChatRoomListAdapter but looks views up by id and gives each row fixed
 * padding. It also stores page and initPage for callers, and nothing in this class reads them.
 */
package com.lorvofen.liaoba.view.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gartarex.ksbk.baseprojectlib.UI.ShapeImageView;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.common.utils.GlideUtils;
import com.lorvofen.liaoba.common.utils.ScreenUtil;
import com.lorvofen.liaoba.common.utils.StringUtils;
import com.lorvofen.liaoba.common.utils.TextViewUtils;

public class ChatRoomListNewAdapter extends BaseQuickAdapter<ChatRoom, BaseViewHolder> {
    private RequestManager requestManager;
    private int paddingH, paddingV;
    // Original background of room_tag as inflated; each row gets its own copy of it.
    private Drawable.ConstantState tagBackground;
    /**
     * Page counter starting at 1. It is exposed only through getPage and setPage.
     */
    private int page = 1;

    /**
     * Starting page value, also 1 by default. Callers read and write it through its accessors.
     */
    private int initPage = 1;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getInitPage() {
        return initPage;
    }

    public void setInitPage(int initPage) {
        this.initPage = initPage;
    }

    public ChatRoomListNewAdapter(Context context) {
        super(R.layout.item_home_chat_room_list);
        this.requestManager = GlideUtils.getRMChatRoomDef(context);
        // Converted from dp to pixels once, here, rather than on every bind: 10 dp vertically and
        // 14 dp horizontally.
        this.paddingV = ScreenUtil.dp2px(context, 10);
        this.paddingH = ScreenUtil.dp2px(context, 14);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRoom item) {
        // The padding is applied before the null check, so even a null item's row gets it.
        // setPaddingRelative puts paddingH at start and end, which swap sides in right-to-left
        // layouts.
        helper.itemView.setPaddingRelative(paddingH, paddingV, paddingH, paddingV);
        if (item == null)
            return;
        requestManager.load(StringUtils.getFullImage(item.getRoom_avatar())).into((ShapeImageView) helper.getView(R.id.chat_room_avatar));
        helper.setText(R.id.chat_room_title, item.getRoom_name())
                .setText(R.id.chat_room_introduction, item.getRoom_report());
        if (item.getOnline_num() == 0) {
            helper.getView(R.id.chat_room_online).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.chat_room_online).setVisibility(View.VISIBLE);
            helper.setText(R.id.chat_room_online, String.valueOf(item.getOnline_num()));
        }

        TextViewUtils.setChatRoomTypeDrawable((TextView) helper.getView(R.id.chat_room_type), item.getRoom_type());


        if (!item.getFamily_name().isEmpty()) {
            helper.getView(R.id.chat_room_family).setVisibility(View.VISIBLE);
            helper.setText(R.id.chat_room_family, item.getFamily_name());
        } else {
            helper.getView(R.id.chat_room_family).setVisibility(View.GONE);
        }

        if (item.getTag_name().isEmpty()) {
            helper.setText(R.id.room_tag, "");
            helper.getView(R.id.room_tag).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.room_tag).setVisibility(View.VISIBLE);
            helper.setText(R.id.room_tag, item.getTag_name());
            View tagView = helper.getView(R.id.room_tag);
            // Captured once, from whichever tagged row binds first, and then shared by all later
            // rows.
            if (tagBackground == null) {
                tagBackground = tagView.getBackground().getConstantState();
            }
            // Every tagged row gets a fresh mutated copy. With an empty tag_color the row
            // therefore shows the original background, not a color left over from the item a
            // recycled view showed before.
            GradientDrawable drawable = (GradientDrawable) tagBackground.newDrawable().mutate();
            tagView.setBackground(drawable);
            if (!item.getTag_color().isEmpty()) {
                // Color.parseColor throws IllegalArgumentException for a tag_color it cannot
                // parse, such as one missing the leading "#".
                drawable.setColor(Color.parseColor(item.getTag_color()));
            }
        }
        helper.getView(R.id.is_lock).setVisibility(item.getPassword().isEmpty() ? View.GONE : View.VISIBLE);

        if (item.getCountry().isEmpty()) {
            helper.getView(R.id.country).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.country).setVisibility(View.VISIBLE);
            // The country string is used directly as the image source, as in ChatRoomListAdapter.
            requestManager.load(item.getCountry()).into((ImageView) helper.getView(R.id.country));
        }

        if (item.getRoom_rank_img().isEmpty()) {
            helper.getView(R.id.room_rank).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.room_rank).setVisibility(View.VISIBLE);
            requestManager.load(item.getRoom_rank_img()).into((ImageView) helper.getView(R.id.room_rank));
        }
    }
}
