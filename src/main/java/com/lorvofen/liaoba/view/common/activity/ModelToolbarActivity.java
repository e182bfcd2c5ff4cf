/*
 * Base activity built on ToolbarActivity that locks the screen to portrait, sets up a Glide
 * request manager and applies a uniform toolbar style. Every setTitle overload sets the title text
 * size to 16, and the single-argument ones also add a back button with a custom icon.
 * initFloatView builds window parameters from the screen size and stores the position in static
 * fields. The touch listener moves a window view by each pointer step and marks a drag once the
 * move passes the touch slop. endInit and isInitFinish expose a flag that starts false.
 */
package com.lorvofen.liaoba.view.common.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.gartarex.ksbk.baseprojectlib.Base.ToolbarActivity;
import com.gartarex.ksbk.baseprojectlib.UI.ShapeImageView;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.view.common.wedget.FloatView;

public class ModelToolbarActivity extends ToolbarActivity {
    /**
     * Glide manager tied to this activity's lifecycle, created in onCreate.
     */
    private RequestManager requestManager;



    private boolean initFinish = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixes the orientation to portrait before the float window is sized, so the width read in
        // initFloatView is the portrait width.
        setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
        requestManager = Glide.with(this);
        initFloatView();
    }

    @Override
    public void setTitle(@StringRes int title_resousceId) {
        super.setTitle(title_resousceId);
        getToobar_title().setTextSize(16);
        setToolbarBackBtn();
    }

    protected void initCustomToolbar(Toolbar toolbar) {
        // Skips setup when the inherited hasToolbar is already true. Otherwise it installs the
        // toolbar with an empty title, an up arrow and equal start and end insets.
        if (hasToolbar) {
            return;
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
           getSupportActionBar().setTitle("");
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationIcon(R.drawable.icon_arrow_black_left);
            int defaultMargin = toolbar.getContentInsetStartWithNavigation();
            toolbar.setContentInsetsRelative(defaultMargin, defaultMargin);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        getToobar_title().setTextSize(16);
        setToolbarBackBtn();
    }

    @Override
    public void setTitle(@StringRes int title_resousceId, boolean mipmap) {
        super.setTitle(title_resousceId, mipmap);
        getToobar_title().setTextSize(16);
    }

    @Override
    public void setTitle(CharSequence title, boolean mipmap) {
        super.setTitle(title, mipmap);
        getToobar_title().setTextSize(16);
    }

    protected void endInit() {
        initFinish = true;
    }

    public boolean isInitFinish() {
        return initFinish;
    }



    protected void initToolbar(String title) {
        getToolbar().setBackgroundResource(R.drawable.toolbar_bg);
        // A String title resolves to the CharSequence overload, so the size is set and the back
        // button is added.
        setTitle(title);
    }

    @Override
    protected void setToolbarBackBtn() {
        super.setToolbarBackBtn();
        // Replaces the default back icon after the parent has installed the button.
        setIcon(R.drawable.icon_arrow_black_left);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }





    /**
     * Last raw pointer position. Each move shifts the view by the distance from this point, and
     * the point is then updated.
     */
    float 	touchX,touchY;
    private WindowManager wm = null;
    private WindowManager.LayoutParams wmParams = null;
    private View bottomView = null;
    private ShapeImageView bottomLeftView;
    private FloatView floatView;
    int screenWidth;
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    };


    private void initFloatView() {
        // Touch slop in pixels for this device. Movement beyond it counts as a drag.
        minDistance = ViewConfiguration.get( context).getScaledTouchSlop();
        wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        wmParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        screenWidth= wm.getDefaultDisplay().getWidth();
        // Computed only while the static wmViewX is 0. For example, with width 1080, the width is
        // 216 × 2 = 432 and x = 1080 - 432 = 648; y is the display height minus 200 minus 216.
        if (wmViewX==0){
            wmViewX=screenWidth-(screenWidth/5)*2;
            wmViewY=wm.getDefaultDisplay().getHeight()-200-screenWidth/5;
        }
        wmParams.x =wmViewX;
        wmParams.y = wmViewY;
        wmParams.width = (screenWidth/5)*2;
        // No height is set, so it stays WRAP_CONTENT from the constructor.
        wmParams.gravity = Gravity.LEFT|Gravity.TOP;
    }

    /**
     * Static, so the dragged position is shared by all instances and survives between activities.
     */
    private static int wmViewX;
    private static int wmViewY;

    private boolean inbottomView(MotionEvent event){
        if (event.getX()>wmViewX&&event.getX()<wmViewX+bottomView.getWidth()&&event.getY()>wmViewY&&event.getY()<wmViewY+bottomView.getHeight())
            return true;
        return false;
    }
    private void createLeftFloatView(){
    }

    protected void startInit() {
    }

    private boolean 	refreshAvatar 	= 	true;
    /**
     * Reset on each ACTION_DOWN and set true once the pointer passes minDistance from the down
     * point.
     */
    boolean isMovingButton=false;
    int minDistance = 0;
    private int	mStartX, mStartY,mStopX,mStopY;
    /**
     * ACTION_DOWN records the start point. Each ACTION_MOVE shifts wmViewX and wmViewY by the step
     * since the previous point, even while still within slop. For example, with a down at
     * (100,100), a move to (130,95) and a slop of 24, the 30-pixel x step exceeds the slop, so the
     * view moves by +30 and -5.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    isMovingButton=false;
                    touchX = (int) event.getRawX();
                    touchY = (int) event.getRawY();
                    mStartX = (int) event.getRawX();
                    mStartY = (int) event.getRawY();

                    break;
                }

                case MotionEvent.ACTION_UP:
                    break;
                case MotionEvent.ACTION_MOVE:
                    mStopX = (int) event.getRawX();
                    mStopY = (int) event.getRawY();
                    if (Math.abs(mStopX - mStartX) > minDistance
                            || Math.abs(mStopY - mStartY) > minDistance) {
                        isMovingButton=true;
                    }

                    wmViewX= (int) (wmViewX+(mStopX -touchX));
                    wmViewY= (int)(wmViewY+(mStopY -touchY));
                    wmParams.x = wmViewX;
                    wmParams.y = wmViewY;
                    // Applies the new x and y to bottomView, which must already be in the window
                    // manager for the update to succeed.
                    wm.updateViewLayout(bottomView, wmParams);  //刷新显示
                    touchX=mStopX;
                    touchY=mStopY;
                    break;

                default:

                    break;
            }
            return false;  //此处必须返回false，否则OnClickListener获取不到监听
        }
    };
}
