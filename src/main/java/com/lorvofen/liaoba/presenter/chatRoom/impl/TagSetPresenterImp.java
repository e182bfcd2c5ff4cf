/*
 * Loads the list of room tags and changes a room's tag through mModel. getTagList forwards the
 * list to the view and makes no view call on failure. changeTag shows a toast for both outcomes
 * and, on success, also calls mView.tagChange.
 */
package com.lorvofen.liaoba.presenter.chatRoom.impl;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomTag;
import com.lorvofen.liaoba.presenter.chatRoom.interfaces.TagSetContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

import java.util.List;

public class TagSetPresenterImp extends TagSetContract.Presenter {
    @Override
    public void getTagList() {
        addSubscribe(mModel.getTagList(mContext).subscribe(new RxSubscriber<List<ChatRoomTag>>() {
            @Override
            public void onSuccess(List<ChatRoomTag> tags) {
                mView.getTagList(tags);
            }

            @Override
            protected void onError(ResponseThrowable throwable) {

            }
        }));
    }

    @Override
    public void changeTag(String roomId, String tag) {
        addSubscribe(mModel.changeTag(mContext, roomId, tag).subscribe(new RxSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                // The success toast uses the edit_success string resource and is shown before
                // tagChange is called.
                LogUtil.toast(mContext, R.string.edit_success);
                mView.tagChange();
            }

            @Override
            protected void onError(ResponseThrowable throwable) {
                // Errors show the message from the reply as a toast and do not call tagChange.
                LogUtil.toast(mContext, throwable.message);
            }
        }));
    }

}
