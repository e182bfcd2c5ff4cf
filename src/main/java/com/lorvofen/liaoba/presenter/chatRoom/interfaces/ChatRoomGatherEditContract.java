/*
 * Declares the model-view-presenter contract for a gather-edit screen. The presenter sends a type,
 * name and content to the model, and the view learns of the Observable<String> result only through
 * the no-argument gatherSuccess.
 */
package com.lorvofen.liaoba.presenter.chatRoom.interfaces;

import android.content.Context;

import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import rx.Observable;

public interface ChatRoomGatherEditContract {

    interface View extends BaseView{
        void gatherSuccess();
    }

    //model层统一继承BaseModel
    interface Model extends BaseModel{
        Observable<String> gather(Context context, int type, String name, String content);
    }

    abstract class Presenter extends BasePresenter<ChatRoomGatherEditContract.View, ChatRoomGatherEditContract.Model> {
        public abstract void gather(int type, String name, String content);
    }
}
