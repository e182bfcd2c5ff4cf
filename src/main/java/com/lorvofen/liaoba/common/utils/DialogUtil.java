/*
 * Shows the app's small dialogs and reports the user's choice through the one-method getTextDialog
 * callback. Two dialogs are built on MyDialog.Builder from inflated layouts: a general confirm
 * prompt and a chat-room password prompt. The dark-theme variants hand the work to
 * ChatRoomTipsDialog. In both builder dialogs, cancel only dismisses, so the callback runs solely
 * on a valid positive click.
 */
package com.lorvofen.liaoba.common.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.widget.MyDialog;
import com.lorvofen.liaoba.view.chatRoom.view.ChatRoomTipsDialog;

public class DialogUtil {

    /**
     * The callback gets a confirmation token or the entered text, depending on the dialog.
     */
    public interface getTextDialog{
        void getString(String msg);
    }

    /**
     * 通用提示弹窗
     * @param context
     * @param tip
     */

    public static void showTip(Context context, String tip, getTextDialog textDialog) {
        MyDialog.Builder builder = new MyDialog.Builder(context);
        builder.setTitle(context.getString(R.string.tips));
        View view = View.inflate(context, R.layout.dialog_show_tip, null);
        builder.setContentView(view);
        TextView textView = view.findViewById(R.id.dialog_showTipTv);
        textView.setText(tip);
        // Reports the fixed string "1" as the confirmation signal; the dialog is not dismissed in
        // this lambda.
        builder.setPositiveButton(context.getString(R.string.sure), (dialog, which) -> {
            textDialog.getString("1");
        });
        builder.setNegativeButton(context.getString(R.string.cancel), (dialog, which) ->
                dialog.dismiss());
        builder.create().show();
    }
    public static void showChatRoomPwdInputDialog(Context context, getTextDialog textDialog) {
        MyDialog.Builder builder = new MyDialog.Builder(context);
        // An empty title leaves the layout's own prompt as the only heading.
        builder.setTitle("");

        View view = View.inflate(context, R.layout.dialog_enter_chat_room_pwd, null);
        builder.setContentView(view);
        AppCompatEditText editText = view.findViewById(R.id.input_edit);

        builder.setPositiveButton(context.getString(R.string.sure), (dialog, which) -> {
            // Input is trimmed, so "  " becomes "" and counts as empty.
            String pwd = editText.getText().toString().trim();
            // Empty input shows a hint and returns without calling the callback, so the user can
            // type again.
            if (pwd.isEmpty()) {
                LogUtil.toast(context, R.string.chat_room_enter_pwd_hint);
                return;
            }
            textDialog.getString(pwd);
        });
        builder.setNegativeButton(context.getString(R.string.cancel), (dialog, which) ->
                dialog.dismiss());
        builder.create().show();
    }

    /**
     * Both overloads differ only in whether the message is text or a string resource id.
     */
    public static void showDarkThemeTip(Context context, String msg, getTextDialog textDialog) {
        new ChatRoomTipsDialog(context).show(msg,textDialog);
    }

    public static void showDarkThemeTip(Context context, @StringRes int resMsg, getTextDialog textDialog) {
        new ChatRoomTipsDialog(context).show(resMsg,textDialog);
    }
}
