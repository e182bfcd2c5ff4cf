/*
 * Every show method goes through setState, which hides the XML children while a non-content state
 * is shown and restores them on the way back, then toggles the parts of one shared state view.
 * showEmpty and showError then fill that view's image, texts and button through showInfo. The
 * state view is built once and reused for every state.
 */
package com.qiang.base.widget.progressactivity;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * A LinearLayout whose children (from XML) are the content, which can be swapped for a loading,
 * empty or error state. The state view is made in code the first time one is shown.
 */
public class ProgressLinearLayout extends LinearLayout {

    private static final int CONTENT = 0, LOADING = 1, EMPTY = 2, ERROR = 3;

    private int state = CONTENT;
    /**
     * Each XML child's visibility from just before the layout left CONTENT, so a child the app had
     * hidden stays hidden when content returns. Filled only on the step out of CONTENT and emptied
     * on return.
     */
    private final Map<View, Integer> savedVisibility = new HashMap<>();
    /**
     * Null until the first non-content state; the five view fields below are created together with
     * it.
     */
    private LinearLayout stateView;
    private ProgressBar progress;
    private ImageView image;
    private TextView title, description;
    private Button button;

    public ProgressLinearLayout(Context context) {
        super(context);
    }

    public ProgressLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showContent() {
        setState(CONTENT);
    }

    public void showLoading() {
        setState(LOADING);
    }

    /**
     * setState must come first: on the first call it creates the views showInfo writes to. No
     * listener is passed, so the empty view is not clickable.
     */
    public void showEmpty(int drawableRes, String emptyTitle, String emptyDescription) {
        setState(EMPTY);
        showInfo(drawableRes, emptyTitle, emptyDescription, null, null);
    }

    public void showError(int drawableRes, String errorTitle, String errorDescription, String buttonText,
                          View.OnClickListener onClickListener) {
        setState(ERROR);
        showInfo(drawableRes, errorTitle, errorDescription, buttonText, onClickListener);
    }

    public boolean isLoadingCurrentState() {
        return state == LOADING;
    }

    /**
     * A text view or the button is hidden when given null or empty text. The listener goes on the
     * button and on the whole state view, so a tap anywhere calls it; a null listener leaves the
     * view non-clickable.
     */
    private void showInfo(int drawableRes, String titleText, String descriptionText, String buttonText,
                          View.OnClickListener listener) {
        image.setImageResource(drawableRes);
        title.setText(titleText);
        title.setVisibility(isEmpty(titleText) ? GONE : VISIBLE);
        description.setText(descriptionText);
        description.setVisibility(isEmpty(descriptionText) ? GONE : VISIBLE);
        button.setText(buttonText);
        button.setVisibility(isEmpty(buttonText) ? GONE : VISIBLE);
        button.setOnClickListener(listener);
        stateView.setOnClickListener(listener);
        stateView.setClickable(listener != null);
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    private void setState(int newState) {
        int oldState = state;
        state = newState;
        // Calling showContent before any other state never builds the view.
        if (newState != CONTENT && stateView == null) {
            buildStateView();
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != stateView) {
                if (newState == CONTENT) {
                    // Restoring only when leaving another state means showContent while already in
                    // CONTENT leaves children as the app set them. A child with no saved entry,
                    // such as one added while another state was shown, becomes VISIBLE.
                    if (oldState != CONTENT) {
                        Integer saved = savedVisibility.get(child);
                        child.setVisibility(saved != null ? saved : VISIBLE);
                    }
                } else {
                    // Saving only when leaving CONTENT keeps a switch such as LOADING to ERROR
                    // from overwriting the saved values with the GONE this loop sets.
                    if (oldState == CONTENT) {
                        savedVisibility.put(child, child.getVisibility());
                    }
                    child.setVisibility(GONE);
                }
            }
        }
        if (newState == CONTENT) {
            savedVisibility.clear();
        }
        if (stateView != null) {
            stateView.setVisibility(newState == CONTENT ? GONE : VISIBLE);
            // LOADING shows only the spinner; EMPTY and ERROR show the image and leave text and
            // button visibility to showInfo.
            progress.setVisibility(newState == LOADING ? VISIBLE : GONE);
            image.setVisibility(newState == LOADING ? GONE : VISIBLE);
            if (newState == LOADING) {
                title.setVisibility(GONE);
                description.setVisibility(GONE);
                button.setVisibility(GONE);
            }
        }
    }

    private void buildStateView() {
        Context context = getContext();
        // One dp in pixels, cut to an int, so at density 2.75 it is 2 and 16dp of padding becomes
        // 32 pixels.
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        stateView = new LinearLayout(context);
        stateView.setOrientation(VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        image = new ImageView(context);
        title = new TextView(context);
        title.setTextColor(Color.parseColor("#666666"));
        title.setGravity(Gravity.CENTER);
        title.setPadding(16 * dp, 12 * dp, 16 * dp, 0);
        description = new TextView(context);
        description.setTextColor(Color.parseColor("#999999"));
        description.setGravity(Gravity.CENTER);
        description.setPadding(16 * dp, 4 * dp, 16 * dp, 0);
        button = new Button(context);
        stateView.addView(progress);
        stateView.addView(image);
        stateView.addView(title);
        stateView.addView(description);
        stateView.addView(button);
        // Added last and filling the layout; whenever it shows, the other children are GONE.
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
