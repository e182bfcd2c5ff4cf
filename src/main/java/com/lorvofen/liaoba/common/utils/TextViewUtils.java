package com.lorvofen.liaoba.common.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.networks.traditional.GlideApp;
import com.lorvofen.liaoba.common.widget.CenterAlignImageSpan;

/**
 * Spans for text views. Images inside text are drawn one text line high.
 */
public class TextViewUtils {

    /**
     * Colours characters start (included) to end (excluded) of the text view's current text.
     */
    public static void setColor(TextView textView, int start, int end, @ColorRes int colorRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText());
        builder.setSpan(new ForegroundColorSpan(CompatUtil.getColor(textView.getContext(), colorRes)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * Sets characters start (included) to end (excluded) of the current text to sizeSp.
     */
    public static void setSize(TextView textView, int start, int end, int sizeSp) {
        SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText());
        builder.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * Puts the icon of the room type (1 red packet, 2 finger guessing, 3 star) at the start of the
     * text view; any other type removes it.
     */
    public static void setChatRoomTypeDrawable(TextView textView, int roomType) {
        int res;
        switch (roomType) {
            case 1:
                res = R.drawable.room_type_red_packet;
                break;
            case 2:
                res = R.drawable.room_type_finger_guessing;
                break;
            case 3:
                res = R.drawable.room_type_star;
                break;
            default:
                res = 0;
                break;
        }
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(res, 0, 0, 0);
    }

    public static void underLine(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Shows text, the gift image loaded from giftUrl, then the gift count.
     */
    public static void getFingerGuessingGiftAndNumber(Context context, TextView textView, String text, String giftUrl, int number) {
        String content = text + " g";
        SpannableStringBuilder builder = setUrlImageSpan(textView, content, giftUrl, content.length() - 1, content.length());
        builder.append(getGiftNumberSpan(number));
        textView.setText(builder);
    }

    /**
     * Shows content followed by one dice image per drawable.
     */
    public static void setDicesText(TextView textView, String content, int[] drawables) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        int size = textView.getLineHeight();
        for (int res : drawables) {
            Drawable drawable = CompatUtil.getDrawable(textView.getContext(), res);
            drawable.setBounds(0, 0, size, size);
            builder.append(' ');
            builder.setSpan(new CenterAlignImageSpan(drawable), builder.length() - 1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
    }

    /**
     * Returns content with characters start to end replaced by the image at url. The image
     * arrives later: until then the place stays empty, and once loaded the text view is redrawn.
     * The caller sets the returned text on the text view.
     */
    public static SpannableStringBuilder setUrlImageSpan(TextView textView, String content, String url, int start, int end) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        int size = textView.getLineHeight();
        LevelListDrawable holder = new LevelListDrawable();
        holder.addLevel(0, 0, new ColorDrawable(0));
        holder.setBounds(0, 0, size, size);
        builder.setSpan(new CenterAlignImageSpan(holder), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        GlideApp.with(textView.getContext().getApplicationContext()).load(url).into(new CustomTarget<Drawable>(size, size) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                holder.addLevel(1, 1, resource);
                holder.setLevel(1);
                holder.setBounds(0, 0, size, size);
                textView.invalidate();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return builder;
    }

    /**
     * " x" and the count, in bold.
     */
    public static CharSequence getGiftNumberSpan(int number) {
        SpannableString span = new SpannableString(" x" + number);
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
