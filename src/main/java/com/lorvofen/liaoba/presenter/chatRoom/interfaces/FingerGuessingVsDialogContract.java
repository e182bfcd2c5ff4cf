/*
 * Declares the model-view-presenter contract for a finger-guessing duel. The presenter is given a
 * record id, a choice, the challenge data and the caller's own ChatRoomUser. The model call takes
 * only a record id, a user id and the choice, and returns a result for the view.
 */
package com.lorvofen.liaoba.presenter.chatRoom.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.chatRoom.ChatRoomMessage;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomUser;
import com.lorvofen.liaoba.bean.chatRoom.FingerGuessingVsResult;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import rx.Observable;

/**
 * 猜拳对战Dialog的Contract类
 */

public interface FingerGuessingVsDialogContract {
    interface View extends BaseView {
        void getFingerVsResult(FingerGuessingVsResult result);
    }

    //model层统一继承BaseModel
    interface Model extends BaseModel {
        Observable<FingerGuessingVsResult> toFingerPk(Context context, String recordId, String userId, int choice);
    }

    abstract class Presenter extends BasePresenter<FingerGuessingVsDialogContract.View, FingerGuessingVsDialogContract.Model> {
        public abstract void toFingerPk(String recordId, int choice, ChatRoomMessage.FingerGuessing pkData, ChatRoomUser selfInfo);
    }
}
