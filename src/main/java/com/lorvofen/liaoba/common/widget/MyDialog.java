/*
 * The Builder only stores the title, content view, button texts and listeners; create() builds a
 * new dialog from them with views made in code. A row of buttons sits at the end under the
 * content, and the two buttons differ in whether the dialog closes on its own.
 */
package com.lorvofen.liaoba.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Plain dialog: an optional title, the caller's content view, and up to two buttons (negative on
 * the left, positive on the right). Built with {@link Builder}.
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context) {
        super(context);
    }

    /**
     * Setters return the builder so calls can be chained before create().
     */
    public static class Builder {
        private final Context context;
        private String title;
        private View contentView;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * An empty title shows no title row.
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /**
         * The dialog closes after the listener returns.
         */
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /**
         * The listener decides whether the dialog closes.
         */
        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Call create only once per content view: that view is added to this dialog's layout, and
         * Android refuses to add a view that already has a parent.
         */
        public MyDialog create() {
            MyDialog dialog = new MyDialog(context);
            // The title feature has to be requested before setContentView, so this comes first.
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            // 16 dp in pixels; at density 2 this is 32 px around the content, and half of that
            // below the buttons.
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(padding, padding, padding, padding / 2);
            // A null or empty title skips the row entirely, leaving no blank space at the top.
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextSize(18);
                titleView.setPadding(0, 0, 0, padding);
                root.addView(titleView);
            }
            if (contentView != null) {
                root.addView(contentView);
            }
            // Gravity END pushes the buttons to the right; the negative button is added first, so
            // it sits to the left of the positive one.
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            // A null text means no button; an empty text still adds one.
            if (negativeText != null) {
                // No dismiss here: the dialog stays open unless the listener closes it, and with
                // no listener a click does nothing.
                buttons.addView(button(negativeText, () -> {
                    if (negativeListener != null) {
                        negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                }));
            }
            if (positiveText != null) {
                // The listener gets the dialog and BUTTON_POSITIVE, then the dialog closes either
                // way; with no listener the button just closes the dialog.
                buttons.addView(button(positiveText, () -> {
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                    dialog.dismiss();
                }));
            }
            root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(root);
            return dialog;
        }

        /**
         * Each button is a padded TextView (12 dp, about 24 px at density 2) whose click runs the
         * given action.
         */
        private TextView button(String text, Runnable onClick) {
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            TextView button = new TextView(context);
            button.setText(text);
            button.setPadding(padding, padding, padding, padding);
            button.setOnClickListener(v -> onClick.run());
            return button;
        }
    }
}
