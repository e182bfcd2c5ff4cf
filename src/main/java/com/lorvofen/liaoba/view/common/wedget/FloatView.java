/*
 * Provides one shared controller that places a view over the app in its own window through the
 * WindowManager and lets a finger drag it around. getInstance keeps the context from its first
 * call only, and later calls return the same object whatever context they pass. initFloatView must
 * run before the touch listener or remove are used, because it creates the WindowManager and
 * layout parameters they update. The window position lives in static fields, so a dragged position
 * carries into the next initFloatView call instead of being reset.
 */
package com.lorvofen.liaoba.view.common.wedget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

public class FloatView {
    private Context context;

    /**
     * Created lazily by getInstance; the context it holds is whichever one was passed first.
     */
    public static   FloatView floatView ;
    private FloatView(Context context) {
        this.context = context;
    }

    public static FloatView getInstance(Context context){
        if (floatView == null){
            floatView = new FloatView(context);
        }

        return floatView;
    }

    private boolean initFinish = false;

    private WindowManager wm = null;
    private WindowManager.LayoutParams wmParams = null;
    private View bottomView = null;

    /**
     * Becomes true once the finger strays beyond the touch slop from where it went down, and is
     * cleared again on every new press.
     */
    boolean isMovingButton = false;
    float touchX;
    float touchY;
    int minDistance = 0;
    /**
     * Static, so the position outlives the instance's setup; a stored x of exactly 0 is treated as
     * unset and the default position is applied again.
     */
    private static int wmViewX = 0;
    private static int wmViewY = 0;
    int screenWidth;
    public void initFloatView() {

        minDistance = ViewConfiguration.get(context).getScaledTouchSlop();
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // An application-level window that takes no key focus and is not touch modal, so touches
        // outside it go to the windows behind.
        wmParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);

        screenWidth = wm.getDefaultDisplay().getWidth();
        // Example: with a 1080-wide, 1920-tall display, x = 1080 - 360 = 720 and y = 1920 - 200 -
        // 216 = 1504.
        if (wmViewX == 0) {
            wmViewX = screenWidth - (screenWidth / 3);
            wmViewY = wm.getDefaultDisplay().getHeight() - 200 - (screenWidth / 5);
        }
        wmParams.x = wmViewX;
        wmParams.y = wmViewY;
        // One third of the screen wide, with height left to wrap content; LEFT|TOP gravity makes x
        // and y offsets from the top-left corner.
        wmParams.width = screenWidth / 3;
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;

    }

    public void createLeftFloatView(){

    }

    private int mStartX, mStartY;
    private int mStopX, mStopY;

    /**
     * True only when the event point lies strictly inside the rectangle that starts at the stored
     * window position and has bottomView's current size.
     */
    private boolean inbottomView(MotionEvent event) {
        if (event.getX() > wmViewX && event.getX() < (wmViewX + bottomView.getWidth()) && event.getY() > wmViewY
                && event.getY() < (wmViewY + bottomView.getHeight())) {
            return true;
        } else {
            return false;
        }
    }

    // 拖动悬浮窗的触摸事件
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 当按下时,标识为没有移动
                    isMovingButton = false;
                    touchX = (int) event.getRawX();
                    touchY = (int) event.getRawY();
                    mStartX = (int) event.getRawX();
                    mStartY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 移动距离>minDistance就定义为移动了,避免因为手抖产生的移动
                    mStopX = (int) event.getRawX();
                    mStopY = (int) event.getRawY();
                    if (Math.abs(mStopX - mStartX) > minDistance
                            || Math.abs(mStopY - mStartY) > minDistance) {
                        isMovingButton = true;
                    }

                    // Adds only the travel since the previous event: at x = 720, a finger moving
                    // from raw 500 to 530 gives 750, and touchX then becomes 530 so the next move
                    // does not count those 30 pixels again.
                    wmViewX = (int)(wmViewX + (mStopX-touchX));
                    wmViewY = (int) (wmViewY + (mStopY-touchY));

                    wmParams.x = wmViewX;
                    wmParams.y = wmViewY;
                    // 更新悬浮窗的位置
                    wm.updateViewLayout(bottomView, wmParams);

                    touchX = mStopX;
                    touchY = mStopY;

                    break;
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false;
        }
    };

    /**
     * Uses the WindowManager created in initFloatView, so it has to come after that call.
     */
    public void remove(){
        wm.removeView(bottomView);
    }
}
