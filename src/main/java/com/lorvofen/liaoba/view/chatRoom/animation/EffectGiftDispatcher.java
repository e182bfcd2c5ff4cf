package com.lorvofen.liaoba.view.chatRoom.animation;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lorvofen.liaoba.bean.chatRoom.GiftGiveResult;
import com.lorvofen.liaoba.common.networks.traditional.GlideApp;

/**
 * 礼物大特效：一次一个，显示礼物图
 */
public class EffectGiftDispatcher extends QueueViewDispatcher<GiftGiveResult> {

    public EffectGiftDispatcher(Context context, int capacity) {
        super(capacity);
    }

    @Override
    protected View createView(Context context, GiftGiveResult item) {
        ImageView imageView = new ImageView(context);
        if (item.getGift_url() != null && !item.getGift_url().isEmpty()) {
            GlideApp.with(context).load(item.getGift_url()).into(imageView);
        }
        return imageView;
    }
}
