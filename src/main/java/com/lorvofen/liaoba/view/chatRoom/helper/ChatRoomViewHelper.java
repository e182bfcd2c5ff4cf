/*
 * Static helpers for the chat room screen. One watches global layout changes of a root view to
 * detect the soft keyboard. It then pads the input area and the message list by the keyboard
 * height, and hides the input area once the keyboard closes. The other methods each build a dialog
 * or picker view, configure it and show it at once.
 */
package com.lorvofen.liaoba.view.chatRoom.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.common.utils.ScreenUtil;
import com.lorvofen.liaoba.common.utils.SharedPre;
import com.lorvofen.liaoba.view.chatRoom.manager.usercontroller.ChatRoomOperation;
import com.lorvofen.liaoba.view.chatRoom.view.ChatRoomExitPickerView;
import com.lorvofen.liaoba.view.chatRoom.view.ChatRoomGatherDialog;
import com.lorvofen.liaoba.view.chatRoom.view.ChatRoomImageDialogView;
import com.lorvofen.liaoba.view.chatRoom.view.ChatRoomMenuPickerView;

import java.lang.reflect.Field;

public class ChatRoomViewHelper {
    /***
     *  监听根布局的变化，按软键盘高度调整输入区域和聊天列表的底部留白
     */
    public static void setMyInputHeight(Activity activity,View root,View swButton,final FrameLayout llm,
                                        final RecyclerView recyclerView){
        root.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    private int statusBarHeight;

                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        activity.getWindow().getDecorView()
                                .getWindowVisibleDisplayFrame(r);
                        int screenHeight = activity.getWindow().getDecorView().getHeight(); //屏幕高度
                        //屏幕高度与可见区域高度之差，超过 300 视为键盘弹出
                        int dh = screenHeight - (r.bottom - r.top);
                        boolean keyboardShown = dh > 300;
                        if (keyboardShown) {
                            statusBarHeight = 0;
                        } else if (llm.getVisibility() == View.VISIBLE) {
                            //键盘收起时隐藏输入区域
                            llm.setVisibility(View.GONE);
                        }
                        //获取状态栏高度
                        try {
                            @SuppressLint("PrivateApi")
                            Class<?> c = Class.forName("com.android.internal.R$dimen");
                            Object obj = c.newInstance();
                            Field field = c.getField("status_bar_height");
                            int x = Integer.parseInt(field.get(obj).toString());
                            statusBarHeight = activity.getResources().getDimensionPixelSize(x);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (keyboardShown) {
                            int navigationBarHeight = ScreenUtil.getNavigationBarHeight(activity);
                            // Continuing the example, a 120 px navigation bar leaves dh 780, which
                            // is stored and used as padding.
                            dh -= navigationBarHeight;
                            // Persists the adjusted height in shared preferences under
                            // KeyboardHeight on every layout pass while the keyboard is up.
                            SharedPre.putInt("KeyboardHeight",dh);
                            llm.setPadding(0, 0, 0, dh);
                            llm.setVisibility(View.VISIBLE);
                            // The same bottom padding on the list keeps its last items above the
                            // keyboard.
                            recyclerView.setPadding(0,0,0,dh);
                        }else {
                            // Padding returns to zero whenever the keyboard is not detected.
                            recyclerView.setPadding(0,0,0,0);
                        }
                        LogUtil.d("heightDiff",dh+"");
                    }
                });

    }

    public static void showExit(Context mContext){
        new ChatRoomExitPickerView(mContext).show();
    }

    public static void showImageDialog(Context mContext, String url){
        ChatRoomImageDialogView imageDialogView = new ChatRoomImageDialogView(mContext);
        imageDialogView.setUrl(url);
        imageDialogView.show();
    }

    /**
     * Passes the given operations to the picker as its menu entries, and the listener receives the
     * user's selection.
     */
    public static void showMemeberControllerMenuDialog(Context mContext,
                                                       ChatRoomMenuPickerView.onChatRoomMenuSelectListener menuSelectListener,
                                                       ChatRoomOperation... menu){
        ChatRoomMenuPickerView menuPickerView = new ChatRoomMenuPickerView(mContext);
        menuPickerView.setMenu(menu);
        menuPickerView.setOnMenuSelectListener(menuSelectListener);
        menuPickerView.show();
    }

    public static void showGatherDialog(Context mContext){
        new ChatRoomGatherDialog(mContext).show();
    }
}
