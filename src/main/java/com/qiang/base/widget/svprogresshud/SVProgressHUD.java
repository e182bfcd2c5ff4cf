/*
 * The constructor builds the whole view tree once. showWithStatus attaches it to the content frame
 * of the Activity behind the given context, and dismiss detaches it, so one instance can be shown
 * and hidden repeatedly. Having a parent is the only showing state: isShowing reads it instead of
 * keeping a flag.
 */
package com.qiang.base.widget.svprogresshud;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A blocking progress overlay over the activity's content: a spinner and a status text in a dark
 * box. dismiss() removes it and tells the dismiss listener.
 */
public class SVProgressHUD {

    public interface OnDismissListener {
        void onDismiss(SVProgressHUD hud);
    }

    private final Context context;
    private final FrameLayout overlay;
    private final TextView status;
    private OnDismissListener onDismissListener;

    public SVProgressHUD(Context context) {
        this.context = context;
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        overlay = new FrameLayout(context);
        // Clickable so it takes every touch and the views below get none while it shows.
        overlay.setClickable(true);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(20 * dp, 16 * dp, 20 * dp, 16 * dp);
        GradientDrawable background = new GradientDrawable();
        // ARGB with alpha 0xCC, roughly 80 percent opaque black.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * dp);
        box.setBackground(background);
        box.addView(new ProgressBar(context));
        status = new TextView(context);
        status.setTextColor(Color.WHITE);
        status.setPadding(0, 8 * dp, 0, 0);
        box.addView(status);
        overlay.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void showWithStatus(String text) {
        status.setText(text);
        // The text updates even when already showing; returning here keeps the overlay from being
        // added a second time, which Android rejects for a view that already has a parent.
        if (isShowing()) {
            return;
        }
        Context c = context;
        // Unwraps wrapper contexts until an Activity turns up; if none does, the overlay is not
        // attached and nothing shows.
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (c instanceof Activity) {
            ((ViewGroup) ((Activity) c).findViewById(android.R.id.content)).addView(overlay,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public boolean isShowing() {
        return overlay.getParent() != null;
    }

    public void dismiss() {
        if (isShowing()) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        // Runs on every dismiss call, even when the overlay was not showing.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }
}
