package com.lorvofen.liaoba.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * Settings/profile row: a label (with an optional icon) on the left, the value on the right and,
 * after it, a red badge with an unread amount. The label comes from the layout's android:text;
 * height, padding and gravity are the layout's as for any LinearLayout.
 */
public class TextLay extends LinearLayout {
    private final TextView leftText;
    private final TextView content;
    private final TextView unRead;

    public TextLay(Context context) {
        this(context, null);
    }

    public TextLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        leftText = new TextView(context);
        leftText.setTextColor(Color.BLACK);
        leftText.setCompoundDrawablePadding((int) (8 * density));
        content = new TextView(context);
        content.setGravity(Gravity.END);
        content.setSingleLine();
        content.setPadding((int) (16 * density), 0, 0, 0);
        unRead = new TextView(context);
        unRead.setTextColor(Color.WHITE);
        unRead.setTextSize(11);
        unRead.setPadding((int) (6 * density), 0, (int) (6 * density), 0);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.RED);
        badge.setCornerRadius(9 * density);
        unRead.setBackground(badge);
        unRead.setVisibility(GONE);
        addView(leftText);
        addView(content, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(unRead);

        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        leftText.setText(a.getText(0));
        a.recycle();
    }

    public void setContent(String text) {
        content.setText(text);
    }

    public String getContent() {
        return content.getText().toString();
    }

    public void setLeftText(String text) {
        leftText.setText(text);
    }

    public void setLeftTextDrawable(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        leftText.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    /**
     * Shows the amount (without a trailing ".0") in the badge; 0 or less hides the badge.
     */
    public void setUnReadCount(double count) {
        if (count > 0) {
            unRead.setText(BigDecimal.valueOf(count).stripTrailingZeros().toPlainString());
            unRead.setVisibility(View.VISIBLE);
        } else {
            unRead.setVisibility(View.GONE);
        }
    }
}
