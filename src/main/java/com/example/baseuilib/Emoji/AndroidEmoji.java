package com.example.baseuilib.Emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

/**
 * 表情表：每个表情是一个 Unicode 码点和它的图片；ensure 把文字里的表情换成图片
 */
public class AndroidEmoji {
    private final Context context;
    private final int[] codes;
    private final int[] res;
    private final int size;

    /**
     * @param codes 表情码点
     * @param res   与 codes 一一对应的图片
     */
    public AndroidEmoji(Context context, int[] codes, @DrawableRes int[] res) {
        this.context = context;
        this.codes = codes;
        this.res = res;
        this.size = (int) (20 * context.getResources().getDisplayMetrics().density);
    }

    public int getEmojiSize() {
        return codes.length;
    }

    public int getEmojiCode(int index) {
        return codes[index];
    }

    @DrawableRes
    public int getEmojiRes(int index) {
        return res[index];
    }

    /**
     * 文字里是否有表情表中的表情
     */
    public boolean isEmoji(String text) {
        for (int i = 0; i < text.length(); i = text.offsetByCodePoints(i, 1)) {
            if (indexOf(text.codePointAt(i)) >= 0) return true;
        }
        return false;
    }

    /**
     * 把表情字符换成同位置的图片（文字不变）
     */
    public CharSequence ensure(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (int i = 0; i < text.length(); i = text.offsetByCodePoints(i, 1)) {
            int index = indexOf(text.codePointAt(i));
            if (index >= 0) {
                Drawable drawable = ContextCompat.getDrawable(context, res[index]);
                drawable.setBounds(0, 0, size, size);
                builder.setSpan(new ImageSpan(drawable), i, text.offsetByCodePoints(i, 1),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    private int indexOf(int code) {
        for (int i = 0; i < codes.length; i++) {
            if (codes[i] == code) return i;
        }
        return -1;
    }
}
