/*
 * Declares the model-view-presenter contract for editing room information, where the EDIT_ codes
 * name which setting changes. editAvatar takes a file path and editInfo a string parameter, each
 * alongside one of these codes. The view hears of success through editSuccess, again with a code
 * and a value.
 */
package com.lorvofen.liaoba.presenter.chatRoom.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.chatRoom.ChatRoomInfoEditResult;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import rx.Observable;

/**
 * 房间信息编辑的Contract类
 */

public interface ChatRoomInfoEditContract {
    /**
     * Codes run from 1 to 10 without duplicates, and any new code must stay distinct from these.
     */
    int EDIT_AVATAR = 1;//封面
    int EDIT_NAME = 2;//名称
    int EDIT_NOTICE = 3;//公告
    int EDIT_TYPE = 4;//类型
    int EDIT_AUTH_ON_SEAT = 5;//上麦权限
    int EDIT_AUTH_TEXT = 6;//文字发言权限
    int EDIT_AUTH_IMAGE = 7;//图片发送权限
    int EDIT_AUTH_FINGER_ON_SEAT = 8;//猜拳上麦权限
    int EDIT_DICE_COUNT = 9;//骰子
    int EDIT_DICE_SEAT_NUMBER = 10;//骰子权限

    interface View extends BaseView {
        void editSuccess(int type, String value);
    }

    //model层统一继承BaseModel
    interface Model extends BaseModel {
        Observable<ChatRoomInfoEditResult> editAvatar(Context context, String roomId, int type, String path);

        Observable<String> editInfo(Context context, String roomId, int type, String param);
    }

    abstract class Presenter extends BasePresenter<ChatRoomInfoEditContract.View, ChatRoomInfoEditContract.Model> {
        public abstract void editAvatar(String roomId, int type, String path);

        public abstract void editInfo(String roomId, int type, String param);
    }
}
