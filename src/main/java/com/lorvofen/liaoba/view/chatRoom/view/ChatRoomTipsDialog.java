/*
 * Shows a confirmation message with cancel and submit buttons. The two show overloads take either
 * a plain string or a string resource. Submit calls the given callback's getString with "1" and
 * then closes, and cancel closes without calling anything. getView returns null, so no presenter
 * view is attached.
 */
package com.lorvofen.liaoba.view.chatRoom.view;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.utils.DialogUtil;
import com.lorvofen.liaoba.view.common.wedget.PickerView.BaseMvpDialogView;
import com.qiang.base.base.BaseView;

public class ChatRoomTipsDialog extends BaseMvpDialogView {
    @BindView(R.id.tips)
    AppCompatTextView tips;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.submit)
    TextView submit;

    public ChatRoomTipsDialog(Context context) {
        super(context);
    }

    @Override
    protected BaseView getView() {
        return null;
    }

    @Override
    protected void initOptions() {
        // Shown as a dialog styled with chat_room_dialog_normal.
        mPickerOptions.isDialog = true;
        mPickerOptions.dialogStyle = R.style.chat_room_dialog_normal;
    }

    @Override
    protected void initLayoutViews() {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_chat_room_tips, contentContainer));
        // The cancel handler is set once at inflation, while the submit handler is replaced on
        // every show.
        cancel.setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    protected void onEvent() {
    }


    public void show(String tip, DialogUtil.getTextDialog dialog) {
        super.show();
        tips.setText(tip);
        // Replacing the listener on each show means only the callback from the latest show fires;
        // a null callback just closes the dialog.
        submit.setOnClickListener(view -> {
            if (dialog != null) {
                // Passes the fixed string "1" to the callback.
                dialog.getString("1");
            }
            dismiss();
        });
    }


    public void show(@StringRes int tip, DialogUtil.getTextDialog dialog) {
        super.show();
        // Resolves the resource id through the context before showing it; an invalid id makes
        // getString throw.
        tips.setText(context.getString(tip));
        submit.setOnClickListener(view -> {
            if (dialog != null) {
                dialog.getString("1");
            }
            dismiss();
        });
    }
}
