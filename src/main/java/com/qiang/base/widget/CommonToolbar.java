/*
 * Builder holds resource ids and listeners, with zero meaning unset, and build(activity) makes the
 * toolbar, fills defaults for anything unset and then adds the right-hand views. The toolbar
 * itself owns only the title view and a padding size. Each right-hand action becomes a new child
 * at the end edge, so calling showTextRight or showImageRight twice adds two views rather than
 * replacing one.
 */
package com.qiang.base.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The title bar BaseActivity puts above a screen's layout: a back button that calls the
 * activity's onBackPressed, a centred title, and an optional text or image action on the right.
 * Made in code through {@link Builder}.
 */
public class CommonToolbar extends Toolbar {

    /**
     * Added once in the constructor; both setToolbarTitle overloads and build write to it.
     */
    private final TextView titleView;
    /**
     * Horizontal padding of the right-hand views in pixels: 12dp scaled by screen density, so 36
     * pixels at density 3.
     */
    private final int padding;

    public CommonToolbar(Context context) {
        super(context);
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        // Height is the support library's default action bar height; the width fills the parent.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(android.support.v7.appcompat.R.dimen.abc_action_bar_default_height_material)));
        // Zeroing both content insets removes Toolbar's default start and end gaps around its
        // content.
        setContentInsetsRelative(0, 0);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine();
        // Single-line keeps a long title from wrapping and growing past the bar's fixed height.
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setToolbarTitle(int stringRes) {
        titleView.setText(stringRes);
    }

    public void setToolbarTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Adds a new image on each call; it fills the bar's height at the end edge, and the padding
     * widens its touch area.
     */
    public void showImageRight(int drawableRes, View.OnClickListener listener) {
        ImageView image = new ImageView(getContext());
        image.setImageResource(drawableRes);
        image.setPadding(padding, 0, padding, 0);
        image.setOnClickListener(listener);
        addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    /**
     * Package-private, so from outside the package right-hand text is set only through Builder. It
     * copies the title's colour as it stands at the moment of the call.
     */
    void showTextRight(int stringRes, View.OnClickListener listener) {
        TextView text = new TextView(getContext());
        text.setText(stringRes);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setTextColor(titleView.getCurrentTextColor());
        text.setGravity(Gravity.CENTER);
        text.setPadding(padding, 0, padding, 0);
        text.setOnClickListener(listener);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    /**
     * Every int field below is a resource id where zero means not set, and build then uses its
     * default.
     */
    public static class Builder {

        private int titleRes;
        private String title;
        private int titleTextColor;
        private int backgroundColor;
        private int backButton;
        private int rightTextRes;
        private View.OnClickListener rightTextListener;
        private int rightImageRes;
        private View.OnClickListener rightImageListener;

        public Builder setTitle(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /** A colour resource. */
        public Builder setTitleTextColor(int colorRes) {
            this.titleTextColor = colorRes;
            return this;
        }

        /** A colour resource. */
        public Builder setBackgroundColor(int colorRes) {
            this.backgroundColor = colorRes;
            return this;
        }

        /** A drawable resource for the back button. */
        public Builder setBackButton(int drawableRes) {
            this.backButton = drawableRes;
            return this;
        }

        public Builder showTextRight(int stringRes, View.OnClickListener listener) {
            this.rightTextRes = stringRes;
            this.rightTextListener = listener;
            return this;
        }

        public Builder showImageRight(int drawableRes, View.OnClickListener listener) {
            this.rightImageRes = drawableRes;
            this.rightImageListener = listener;
            return this;
        }

        /**
         * The activity serves both as the context for resources and as the target of the back
         * button; each call makes a new toolbar, so one Builder can build several.
         */
        public CommonToolbar build(Activity activity) {
            CommonToolbar toolbar = new CommonToolbar(activity);
            toolbar.setBackgroundColor(backgroundColor != 0 ? ContextCompat.getColor(activity, backgroundColor) : Color.WHITE);
            // Must run before showTextRight below, because the right-hand text copies this colour;
            // unset gives a dark grey.
            toolbar.titleView.setTextColor(titleTextColor != 0 ? ContextCompat.getColor(activity, titleTextColor) : Color.parseColor("#333333"));
            // A string title wins when both a string and a resource were given; with neither, the
            // title stays empty.
            if (title != null) {
                toolbar.setToolbarTitle(title);
            } else if (titleRes != 0) {
                toolbar.setToolbarTitle(titleRes);
            }
            toolbar.setNavigationIcon(AppCompatResources.getDrawable(activity, backButton != 0
                    ? backButton : android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material));
            toolbar.setNavigationOnClickListener(v -> activity.onBackPressed());
            // Text and image are independent, so both can be set, and both land at the end edge.
            if (rightTextRes != 0) {
                toolbar.showTextRight(rightTextRes, rightTextListener);
            }
            if (rightImageRes != 0) {
                toolbar.showImageRight(rightImageRes, rightImageListener);
            }
            return toolbar;
        }
    }
}
