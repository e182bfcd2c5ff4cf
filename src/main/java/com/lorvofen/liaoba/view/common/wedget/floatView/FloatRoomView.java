/*
 * A draggable square overlay for the current room, added to a WindowManager with layout params
 * shared with its creator. A tap reports onClick and the corner "×" reports onClose. A drag past
 * the touch slop moves the window, reporting onMoved at each step and onDragged on release. Drags
 * are detected in both intercept and touch handling, so a drag that starts on the close button
 * still moves the window and swallows that click.
 */
package com.lorvofen.liaoba.view.common.wedget.floatView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 当前房间的悬浮小窗：房间头像，右上角关闭，可拖动，点击回到房间
 */
@SuppressLint("ViewConstructor")
public class FloatRoomView extends FrameLayout implements IFloatView {

    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params;
    private final ImageView avatar;
    private FloatViewListener listener;
    /**
     * The system's minimum movement, in pixels, before a press counts as a drag.
     */
    private final int touchSlop;
    /**
     * The down values hold where the press started, for the slop test; the last values hold the
     * previous event, for the per-step deltas.
     */
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public FloatRoomView(Context context, WindowManager windowManager, WindowManager.LayoutParams params) {
        super(context);
        this.windowManager = windowManager;
        this.params = params;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        avatar = new ImageView(context);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(avatar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(v -> {
            if (listener != null) listener.onClose();
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setOnClickListener(v -> {
            if (listener != null) listener.onClick();
        });
    }

    public ImageView getAvatar() {
        return avatar;
    }

    @Override
    public void setFloatViewListener(FloatViewListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return handleDrag(event) || super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return handleDrag(event) || super.onTouchEvent(event);
    }

    /**
     * Returns true only while a drag is active or ending. That makes the intercept take the
     * gesture from the children, and keeps super.onTouchEvent from turning the release into a
     * click.
     */
    private boolean handleDrag(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getRawX();
                downY = lastY = event.getRawY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                // Example with a slop of 8: a press at x=100 that moves to 105 stays under the
                // slop. A move on to 112 exceeds it (12 > 8), and the window shifts by 7, the step
                // since the last event, not by 12.
                if (!dragging && (Math.abs(event.getRawX() - downX) > touchSlop || Math.abs(event.getRawY() - downY) > touchSlop)) {
                    dragging = true;
                }
                if (dragging) {
                    params.x += (int) (event.getRawX() - lastX);
                    params.y += (int) (event.getRawY() - lastY);
                    // Applies the new x and y. Dismissing reads this position back from the view's
                    // layout params to remember it.
                    windowManager.updateViewLayout(this, params);
                    if (listener != null) listener.onMoved();
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (listener != null) listener.onDragged();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
}
