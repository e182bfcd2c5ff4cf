/*
 * Binds a country row on the discovery home tab: its name as text and its flag loaded with Glide.
 * The request manager is created once from the given context and reused for each row in convert().
 */
package com.lorvofen.liaoba.view.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.CountryBean;
import com.lorvofen.liaoba.common.networks.traditional.GlideApp;

/*
首页-发现   国家
 */
public class HomeDiscoveryCountryAdapter extends BaseQuickAdapter<CountryBean, BaseViewHolder> {
    private RequestManager requestManager;

    public HomeDiscoveryCountryAdapter(Context context) {
        super(R.layout.item_home_discovery_country);
        requestManager = GlideApp.with(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountryBean item) {
        helper.setText(R.id.country_name, item.getName());
        requestManager.load(item.getCountryFlag()).into((ImageView) helper.getView(R.id.country_img));
    }
}
