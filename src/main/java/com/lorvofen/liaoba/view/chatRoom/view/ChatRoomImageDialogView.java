/*
 * Shows one image, loaded from a URL, in a dialog as wide as the screen that closes when the image
 * is tapped. initOptions marks the view as a dialog with the chat_room_image_dialog style, and
 * initLayoutViews inflates the image layout into contentContainer and binds the image field.
 * Callers must call setUrl before show, because show reads url once when it starts the Glide load.
 */
package com.lorvofen.liaoba.view.chatRoom.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.base.BaseApplication;
import com.lorvofen.liaoba.common.networks.traditional.GlideApp;
import com.lorvofen.liaoba.common.utils.ScreenUtil;
import com.lorvofen.liaoba.view.common.wedget.PickerView.BaseMvpDialogView;
import com.lorvofen.liaoba.view.common.wedget.PickerView.PickerOptions;
import com.qiang.base.base.BaseView;

public class ChatRoomImageDialogView extends BaseMvpDialogView {


    @BindView(R.id.image)
    ImageView image;

    /**
     * Read only inside show, so a new value takes effect on the next show.
     */
    private String url;


    public ChatRoomImageDialogView(Context context) {
        super(context);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    protected void initOptions() {
        mPickerOptions = new PickerOptions();
        mPickerOptions.isDialog = true;
        mPickerOptions.dialogStyle = R.style.chat_room_image_dialog;
    }

    @Override
    protected void initLayoutViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_chat_room_image, contentContainer);
        ButterKnife.bind(this,view);
    }

    @Override
    protected void onEvent() {


    }

    @Override
    public void show() {
        super.show();
        // The width is set to the screen width and the height is left to wrap, so the image spans
        // the full width while its height follows the loaded content.
        ViewGroup.LayoutParams l=image.getLayoutParams();
        l.width= ScreenUtil.getScreenWidth(context);
        l.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        image.setLayoutParams(l);
        // Using the application instance ties the Glide request to the app's lifetime rather than
        // to the screen that opened the dialog.
        GlideApp.with(BaseApplication.getInstance()).load(url).into(image);
        // Any tap on the image closes the dialog.
        image.setOnClickListener(view -> dismiss());
    }

    @Override
    protected BaseView getView() {
        return null;
    }
}
