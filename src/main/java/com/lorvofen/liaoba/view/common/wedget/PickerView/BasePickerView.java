package com.lorvofen.liaoba.view.common.wedget.PickerView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * Base of the pickers, steered by mPickerOptions (which the subclass sets up first). With
 * isDialog it shows contentContainer in a Dialog themed by dialogStyle; otherwise it lays a
 * full-screen layer (coloured backgroundId, or dimmed when that is -1) over the activity's
 * window and slides contentContainer in at its bottom. Touching outside the content closes it
 * when cancelable is set. A subclass calls initViews(), initAnim(), initEvents() and then
 * inflates its layout into contentContainer.
 */
public class BasePickerView {
    private static final int DIM_COLOR = 0x60000000;

    protected Context context;
    protected ViewGroup contentContainer;
    protected PickerOptions mPickerOptions;

    private ViewGroup rootView;
    private Dialog dialog;
    private Animation inAnim;

    public BasePickerView(Context context) {
        this.context = context;
    }

    protected void initViews() {
        FrameLayout container = new FrameLayout(context);
        contentContainer = container;
        if (mPickerOptions.isDialog) {
            dialog = mPickerOptions.dialogStyle != -1 ? new Dialog(context, mPickerOptions.dialogStyle) : new Dialog(context);
            dialog.setContentView(container);
            dialog.setOnCancelListener(d -> dismiss());
            setDialogOutSideCancelable();
        } else {
            rootView = new FrameLayout(context);
            rootView.setBackgroundColor(mPickerOptions.backgroundId != -1 ? mPickerOptions.backgroundId : DIM_COLOR);
            rootView.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    protected void initAnim() {
        inAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        inAnim.setDuration(200);
    }

    protected void initEvents() {
        if (rootView != null) {
            rootView.setOnClickListener(v -> {
                if (mPickerOptions.cancelable) {
                    dismiss();
                }
            });
            contentContainer.setClickable(true);
        }
    }

    /**
     * Applies mPickerOptions.cancelable to the dialog once it exists (initViews does it too).
     */
    public void setDialogOutSideCancelable() {
        if (dialog != null) {
            dialog.setCancelable(mPickerOptions.cancelable);
            dialog.setCanceledOnTouchOutside(mPickerOptions.cancelable);
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (!isShowing()) {
            ViewGroup decorView = mPickerOptions.decorView != null ? mPickerOptions.decorView
                    : (ViewGroup) activity(context).getWindow().getDecorView();
            decorView.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (inAnim != null) {
                contentContainer.startAnimation(inAnim);
            }
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : rootView != null && rootView.getParent() != null;
    }

    /**
     * The Dialog in isDialog mode, else null.
     */
    public Dialog getDialog() {
        return dialog;
    }

    private static Activity activity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
