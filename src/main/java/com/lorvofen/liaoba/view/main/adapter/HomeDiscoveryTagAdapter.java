/*
 * Binds tag tiles on the discovery home tab, each a square image with a tag name below. The
 * constructor works out one tile side from the screen width, and convert() applies it to every
 * tile before loading the tag's image and setting its text.
 */
package com.lorvofen.liaoba.view.main.adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gartarex.ksbk.baseprojectlib.UI.ShapeImageView;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.discovery.DisTag;
import com.lorvofen.liaoba.common.networks.traditional.GlideApp;
import com.lorvofen.liaoba.common.utils.ScreenUtil;

/*
首页-发现  标签
 */
public class HomeDiscoveryTagAdapter extends BaseQuickAdapter<DisTag, BaseViewHolder> {
    private RequestManager requestManager;
    private int width;

    public HomeDiscoveryTagAdapter(Context context) {
        super(R.layout.item_home_discovery_tag);
        requestManager = GlideApp.with(context);
        // Three tiles fit across after 42dp of spacing, e.g. a 1080px screen at density 3 gives
        // (1080 - 126) / 3 = 318px.
        width = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 42)) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, DisTag item) {
        // A null item leaves the row as it was, without resizing or text.
        if(item == null){
            return;
        }
        ShapeImageView imageView = (ShapeImageView) helper.getView(R.id.tag_image);
        // The cast needs the image's parent to be a RelativeLayout in the item layout, or it
        // throws ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        params.width = width;
        params.height = width;
        imageView.setLayoutParams(params);

        // A leading '#' is added to the tag text.
        helper.setText(R.id.tag_name, "#"+item.getBig_tag());
        requestManager.load(item.getBig_avatar()).into((ShapeImageView) helper.getView(R.id.tag_image));
    }
}
