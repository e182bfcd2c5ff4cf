/*
 * Shows CountryBean rows, each with a flag image loaded through Glide and a country name.
 * onCreateViewHolder inflates item_country_select for every new holder. onOtherBindViewHolder
 * receives a holder, a position and a bean, and fills the holder's two views from that bean.
 */
package com.lorvofen.liaoba.view.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.gartarex.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.CountryBean;
import com.lorvofen.liaoba.common.networks.traditional.GlideApp;

/**
 * Country rows (flag and name) for CountrySelectActivity.
 */
public class CountryAdapter extends BaseRecyclerAdapter<CountryBean, CountryAdapter.CountryHolder> {

    /**
     * One Glide request manager, tied to the constructor's context, serves every row.
     */
    private RequestManager requestManager;

    public CountryAdapter(Context context) {
        super(context);
        this.requestManager = GlideApp.with(context);
    }

    @Override
    protected void onOtherBindViewHolder(CountryHolder holder, int i, CountryBean bean) {
        // Loading into the same ImageView replaces any earlier request for it, so a recycled row
        // does not go on showing the previous flag.
        requestManager.load(bean.getCountryFlag()).into(holder.countryImg);
        holder.countryName.setText(bean.getName());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        return new CountryHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_country_select, viewGroup, false));
    }

    class CountryHolder extends RecyclerView.ViewHolder {
        ImageView countryImg;
        TextView countryName;

        CountryHolder(View itemView) {
            super(itemView);
            countryImg = itemView.findViewById(R.id.country_img);
            countryName = itemView.findViewById(R.id.country_name);
        }
    }
}
