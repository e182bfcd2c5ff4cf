/*
 * Builds the load-more footer row in code, with no layout file: a centred LinearLayout holding a
 * small ProgressBar and a TextView. Each state method goes through show, which toggles the spinner
 * and sets or clears the text, so only the loading state shows the spinner.
 */
package com.lorvofen.liaoba.common.controller.LoadManager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvofen.liaoba.R;

/**
 * Footer with a small spinner and a line of text: empty in the normal state, "loading", "no
 * more" or "failed".
 */
public class DefaultLoadViewHolder extends AbstractLoadViewHolder {
    private final ProgressBar progressBar;
    private final TextView textView;

    public DefaultLoadViewHolder(Context context, ViewGroup parent) {
        super(new LinearLayout(context));
        LinearLayout layout = (LinearLayout) itemView;
        // 12dp in pixels; at density 2.0 this gives 24 px of padding on every side and before the
        // text.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        // MATCH_PARENT width lets Gravity.CENTER centre the spinner and text across the whole
        // list.
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        textView = new TextView(context);
        textView.setPadding(padding, 0, 0, 0);
        layout.addView(progressBar);
        layout.addView(textView);
        // The row starts in the normal state, with the spinner hidden and the text empty.
        loadComplete();
    }

    @Override
    public void onLoading() {
        show(true, R.string.load_more_loading);
    }

    @Override
    public void loadComplete() {
        show(false, 0);
    }

    @Override
    public void loadFinish() {
        show(false, R.string.load_more_finish);
    }

    @Override
    public void loadFailure() {
        show(false, R.string.load_more_failure);
    }

    private void show(boolean loading, int textRes) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        // 0 stands for no text; setText(0) would look up resource id 0 and throw, so the text is
        // cleared instead.
        if (textRes == 0) {
            textView.setText("");
        } else {
            textView.setText(textRes);
        }
    }
}
