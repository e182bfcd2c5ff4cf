/*
 * Base class for the chat room screens that builds a Glide-backed image loader before the parent's
 * set-up runs. The loader resolves each url to a full image address before loading it into the
 * given view. Subclasses use it together with the shared message adapter and sender id.
 */
package com.lorvofen.liaoba.view.chatRoom.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomMessage;
import com.lorvofen.liaoba.common.base.BaseApplication;
import com.lorvofen.liaoba.common.networks.traditional.GlideApp;
import com.lorvofen.liaoba.common.utils.StringUtils;
import com.lorvofen.liaoba.view.common.activity.ModelTakePhotoActivity;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

/**
 * 此类中主要是加载网络图片的部分代码
 */
public abstract class ChatRoomBaseActivity<M extends BaseModel, P extends BasePresenter>
    extends ModelTakePhotoActivity<M, P> {

  private RequestManager requestManager;
  protected ImageLoader imageLoader;
  protected MessagesListAdapter<ChatRoomMessage> messagesAdapter;
  protected String senderId = "0";

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {

    // Glide is bound to the application context, not the activity, so loads are not tied to this
    // activity's lifecycle.
    requestManager = GlideApp.with(BaseApplication.getInstance());
    imageLoader =
        (imageView, url) -> {
          requestManager.load(StringUtils.getFullImage(url)).into(imageView);
        };
    // imageLoader is assigned before super.onCreate, so any code reached from the superclass's
    // onCreate already sees it set.
    super.onCreate(savedInstanceState);
  }
}
