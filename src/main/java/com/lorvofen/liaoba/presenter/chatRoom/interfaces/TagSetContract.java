/*
 * Declares the model-view-presenter contract for custom room tags. The presenter loads the
 * available ChatRoomTag list and saves a room's tags, which are passed to the model as one String.
 * The view learns of a change only through the argument-less tagChange.
 */
package com.lorvofen.liaoba.presenter.chatRoom.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.chatRoom.ChatRoomTag;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import java.util.List;

import rx.Observable;

/**
 * 自定义标签的Contract类
 */

public interface TagSetContract {
    interface View extends BaseView {
        void tagChange();

        void getTagList(List<ChatRoomTag> tags);
    }

    //model层统一继承BaseModel
    interface Model extends BaseModel {
        Observable<String> changeTag(Context context, String roomId, String tags);

        Observable<List<ChatRoomTag>> getTagList(Context context);
    }

    abstract class Presenter extends BasePresenter<TagSetContract.View, TagSetContract.Model> {
        public abstract void changeTag(String roomId, String tags);

        public abstract void getTagList();
    }
}
