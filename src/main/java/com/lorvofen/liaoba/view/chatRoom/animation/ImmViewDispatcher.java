/*
 * Contract for binding into a container ViewGroup with a Context, and for unbinding.
 */
package com.lorvofen.liaoba.view.chatRoom.animation;

import android.content.Context;
import android.view.ViewGroup;

public interface ImmViewDispatcher {

    void bind(Context context, ViewGroup containerView);

    void unBind();

}
