/*
 * Shows and removes one FloatRoomView over an activity. The view is sized to a sixth of the screen
 * width and shows the current room's avatar. The last position is kept in static fields, so it
 * carries over between shows and between manager instances. Dismissing reads that position back
 * from the view, so it reflects any drags.
 */
package com.lorvofen.liaoba.view.common.wedget.floatView;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

import com.lorvofen.liaoba.common.utils.GlideUtils;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;

/**
 * 在当前页面上显示/关闭当前房间的悬浮小窗
 */
public class FloatWindowManager {

    /**
     * 0 means unset. Both the first show and any show after the window was left at x = 0 recompute
     * the default corner.
     */
    private static int windowX;
    private static int windowY;

    private WindowManager windowManager;
    private FloatRoomView floatView;

    public void showFloatWindow(Activity activity, int type) {
        if (floatView != null || activity == null || activity.isFinishing()) {
            return;
        }
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int size = screenWidth / 6;
        if (windowX == 0) {
            // Example on a 1080 × 1920 screen: size = 180, x = 1080 − 216 = 864, y = 1920 − 200 −
            // 180 = 1540, measured from the top left.
            windowX = screenWidth - screenWidth / 5;
            windowY = activity.getResources().getDisplayMetrics().heightPixels - 200 - size;
        }
        // NOT_FOCUSABLE together with NOT_TOUCH_MODAL lets key input, and touches outside the
        // square, reach the activity beneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.START | Gravity.TOP;
        params.x = windowX;
        params.y = windowY;
        floatView = new FloatRoomView(activity, windowManager, params);
        if (ChatRoomManager.getInstance() != null && ChatRoomManager.getInstance().getRoomInfo() != null) {
            GlideUtils.showWithChatRoomDef(activity, ChatRoomManager.getInstance().getRoomInfo().getRoom_avatar(), floatView.getAvatar());
        }
        try {
            windowManager.addView(floatView, params);
        } catch (Exception e) {
            // Clearing floatView on failure lets a later call try again instead of stopping at the
            // first guard.
            floatView = null;
        }
    }

    public void dismissFloatWindow() {
        if (floatView == null) {
            return;
        }
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) floatView.getLayoutParams();
        if (params != null) {
            windowX = params.x;
            windowY = params.y;
        }
        try {
            windowManager.removeView(floatView);
        } catch (Exception e) {
        }
        floatView = null;
    }

    public IFloatView getFloatView() {
        return floatView;
    }
}
