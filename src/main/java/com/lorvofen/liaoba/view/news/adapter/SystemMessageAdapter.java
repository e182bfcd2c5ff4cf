/*
 * Renders system messages as rows in a load-more list. Each row shows a title, body and formatted
 * time, plus an optional link strip that makes the whole row open the jump URL in a web view. It
 * also shows an optional image loaded through Glide. Paging and row storage come from
 * SimpleLoadMoreAdapter, which calls the onOther hooks below.
 */
package com.lorvofen.liaoba.view.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.news.SystemMessage;
import com.lorvofen.liaoba.common.controller.LoadManager.SimpleLoadMoreAdapter;
import com.lorvofen.liaoba.common.networks.traditional.GlideApp;
import com.lorvofen.liaoba.common.utils.TimeUtil;
import com.lorvofen.liaoba.view.common.activity.WebViewActivity;

public class SystemMessageAdapter extends SimpleLoadMoreAdapter<SystemMessage,SystemMessageAdapter.SystemMessageHolder> {

    private RequestManager requestManager;

    public SystemMessageAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        // Glide requests are scoped to the given context; SystemMessageActivity passes itself.
        requestManager = GlideApp.with(context);
    }

    @Override
    protected SystemMessageHolder onOtherCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_system_message,parent,false);
        return new SystemMessageHolder(view);
    }

    @Override
    protected void onOtherBindViewHolder(SystemMessageHolder holder, int position, SystemMessage data) {
        holder.title.setText(data.getTitle());
        holder.content.setText(data.getContent());
        // Createtime is formatted as month-day and 24-hour time, with no year.
        holder.time.setText(TimeUtil.getFormatDate(data.getCreatetime(),"MM-dd HH:mm"));
        // Both branches set visibility and the click listener because recycled holders keep the
        // previous row's state; a non-empty URL makes the whole row clickable, not only the link
        // strip.
        if(!data.getJump_url().isEmpty()){
            holder.llLink.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(v -> WebViewActivity.start(getContext(),data.getJump_url(),data.getTitle()));
        }else {
            holder.llLink.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
        }
        // An empty image URL hides the image view; otherwise Glide loads into it, replacing any
        // image left from a reused row.
        if(data.getImage_url().isEmpty()){
            holder.contentImg.setVisibility(View.GONE);
        }else {
            holder.contentImg.setVisibility(View.VISIBLE);
            requestManager.load(data.getImage_url()).into(holder.contentImg);
        }

    }

    class SystemMessageHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.time)
        TextView time;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.content)
        TextView content;

        @BindView(R.id.link)
        TextView link;

        @BindView(R.id.ll_link)
        LinearLayout llLink;

        @BindView(R.id.content_img)
        ImageView contentImg;

        public SystemMessageHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through
            // SystemMessageAdapter$SystemMessageHolder_ViewBinding, using the item view as root.
            ButterKnife.bind(this,itemView);
        }
    }
}
