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

import com.lorvofen.liaoba.R;

import java.math.BigDecimal;

/**
 * Settings/profile row: a label (with an optional icon) on the left, the value on the right and,
 * after it, a red badge with an unread amount. The label, icon and value may come from the
 * layout (attributes tl_leftText, tl_leftIcon, tl_content).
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
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight((int) (48 * density));
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        }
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

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextLay);
        leftText.setText(a.getString(R.styleable.TextLay_tl_leftText));
        content.setText(a.getString(R.styleable.TextLay_tl_content));
        Drawable icon = a.getDrawable(R.styleable.TextLay_tl_leftIcon);
        a.recycle();
        setLeftTextDrawable(icon, null, null, null);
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
