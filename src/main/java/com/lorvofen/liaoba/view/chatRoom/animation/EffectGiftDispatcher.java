/*
 * Builds one SVGA animation view for each queued gift result; QueueViewDispatcher adds it and
 * removes it after its fixed show time, whether or not the animation has finished.
 */
package com.lorvofen.liaoba.view.chatRoom.animation;

import android.content.Context;
import android.view.View;

import com.lorvofen.liaoba.bean.chatRoom.GiftGiveResult;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * 礼物大特效（进场特效也走这里）：一次一个，播放 effect_url 的 SVGA 动画（网址，或 assets 里的文件名）
 */
public class EffectGiftDispatcher extends QueueViewDispatcher<GiftGiveResult> {

    /**
     * The context argument is not passed on; the base takes only capacity and gets its context
     * from bind.
     */
    public EffectGiftDispatcher(Context context, int capacity) {
        super(capacity);
    }

    @Override
    protected View createView(Context context, GiftGiveResult item) {
        SVGAImageView imageView = new SVGAImageView(context);
        // Plays once rather than looping.
        imageView.setLoops(1);
        SVGAParser.ParseCompletion completion = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                // Playback starts only when parsing completes, not when the view is added.
                imageView.setImageDrawable(new SVGADrawable(videoItem));
                imageView.startAnimation();
            }

            // A failed parse leaves the view blank; it is still removed on schedule.
            @Override
            public void onError() {
            }
        };
        String effect = item.getEffect_url();
        // new URL throws MalformedURLException for text with no known scheme. A bare name like
        // gift.svga falls through to the asset parse, while a value starting with http loads from
        // the network.
        try {
            new SVGAParser(context).parse(new URL(effect), completion);
        } catch (MalformedURLException e) {
            new SVGAParser(context).parse(effect, completion);
        }
        return imageView;
    }
}
