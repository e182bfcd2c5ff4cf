/*
 * Binds gift-wall entries on the discovery home tab: recipient avatar, optional gift picture, and
 * a formatted sender line. convert() runs for each visible row and also shifts some rows down to
 * give a staggered look. The page fields are a counter that callers read and set through getPage
 * and setPage while paging; initPage stays at 1 as the value to reset to.
 */
package com.lorvofen.liaoba.view.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.discovery.DisGiftWall;
import com.lorvofen.liaoba.common.networks.traditional.GlideApp;
import com.lorvofen.liaoba.common.utils.ScreenUtil;
import com.lorvofen.liaoba.common.utils.StringFormatUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/*
首页-发现   礼物墙
 */
public class HomeDiscoveryAdapter extends BaseQuickAdapter<DisGiftWall, BaseViewHolder> {
    private RequestManager requestManager;
    private int page = 1, initPage = 1,margin;


    public HomeDiscoveryAdapter(Context context) {
        super(R.layout.item_home_discovery_gift_wall);
        requestManager = GlideApp.with(context);
        // 45dp is converted to pixels once here, so convert() only copies the stored value.
        margin = ScreenUtil.dp2px(context, 45);
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getInitPage() {
        return initPage;
    }

    @Override
    protected void convert(BaseViewHolder helper, DisGiftWall item) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) helper.getView(R.id.rl_content).getLayoutParams();
        // Adapter positions 1 and 3 get the extra top margin; every other position is reset to 0
        // so a recycled view does not keep a margin from an earlier row.
        if (helper.getAdapterPosition() == 1 || helper.getAdapterPosition() == 3) {
            params.topMargin = margin;
        } else {
            params.topMargin = 0;
        }
        requestManager.load(item.getRecepter_avatar()).into((CircleImageView) helper.getView(R.id.avatar));
        // An empty gift URL hides the image; the other branch turns it visible again, because
        // recycled rows may arrive hidden.
        if (item.getGift_url().isEmpty()) {
            helper.getView(R.id.gift_img).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.gift_img).setVisibility(View.VISIBLE);
            requestManager.load(item.getGift_url()).into((ImageView) helper.getView(R.id.gift_img));
        }
        // The sender name is inserted into a string resource template rather than shown as-is.
        helper.setText(R.id.sender_name, StringFormatUtils.format(R.string.fragment_home_tab_discovery_gift_wall_sender_name,item.getSender_name()));
    }
}
