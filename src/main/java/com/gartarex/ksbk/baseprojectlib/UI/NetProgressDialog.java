package com.gartarex.ksbk.baseprojectlib.UI;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 联网进度框：start() 显示转圈，failure(msg) 显示失败信息后自动关闭
 */
public class NetProgressDialog extends Dialog {
    private static final long FAILURE_SHOW_TIME = 1500;
    private final ProgressBar progressBar;
    private final TextView message;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public NetProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(0xCC000000);
        progressBar = new ProgressBar(context);
        message = new TextView(context);
        message.setTextColor(Color.WHITE);
        layout.addView(progressBar);
        layout.addView(message);
        setContentView(layout);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void start() {
        handler.removeCallbacksAndMessages(null);
        progressBar.setVisibility(View.VISIBLE);
        message.setVisibility(View.GONE);
        show();
    }

    public void failure(String msg) {
        progressBar.setVisibility(View.GONE);
        message.setVisibility(View.VISIBLE);
        message.setText(msg);
        show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, FAILURE_SHOW_TIME);
    }
}
