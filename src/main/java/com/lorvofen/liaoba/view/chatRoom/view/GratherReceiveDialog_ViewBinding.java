/*
 * Finds each field's view by id in the dialog's inflated layout and assigns it to the dialog's
 * fields. unbind clears those fields again and can be called only once.
 */
package com.lorvofen.liaoba.view.chatRoom.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GratherReceiveDialog_ViewBinding implements Unbinder {
    private GratherReceiveDialog target;

    @UiThread
    public GratherReceiveDialog_ViewBinding(GratherReceiveDialog target, View source) {
        this.target = target;

        target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", CircleImageView.class);
        target.userSex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'userSex'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.roomName = Utils.findRequiredViewAsType(source, R.id.room_name, "field 'roomName'", TextView.class);
        target.inputEdit = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'inputEdit'", TextView.class);
        target.ignore = Utils.findRequiredViewAsType(source, R.id.ignore, "field 'ignore'", TextView.class);
        target.enterRoom = Utils.findRequiredViewAsType(source, R.id.enter_room, "field 'enterRoom'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GratherReceiveDialog target = this.target;
        // A second unbind throws, because the first unbind set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releasing the views drops the dialog's references to the inflated layout.
        target.userAvatar = null;
        target.userSex = null;
        target.userName = null;
        target.roomName = null;
        target.inputEdit = null;
        target.ignore = null;
        target.enterRoom = null;
    }
}
