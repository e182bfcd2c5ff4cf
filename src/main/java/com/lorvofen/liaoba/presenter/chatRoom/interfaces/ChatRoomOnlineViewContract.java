/*
 * Declares the model-view-presenter contract for the room's online user list. The presenter passes
 * a room id and an int type to the model, where the type is named channelType. The view callback
 * also takes an int type beside the member list, so the view can tell which type a list belongs
 * to.
 */
package com.lorvofen.liaoba.presenter.chatRoom.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.chatRoom.ChatRoomOnlineMember;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import java.util.List;

import rx.Observable;

/**
 * 房间在线用户列表的Contract类
 */

public interface ChatRoomOnlineViewContract {
    interface View extends BaseView {
        void getOnlineList(int type, List<ChatRoomOnlineMember> onlineMember);
    }

    //model层统一继承BaseModel
    interface Model extends BaseModel {
        Observable<List<ChatRoomOnlineMember>> getOnlineList(Context context, String roomId, int channelType);
    }

    abstract class Presenter extends BasePresenter<ChatRoomOnlineViewContract.View, ChatRoomOnlineViewContract.Model> {
        public abstract void getOnlineList(String roomId, int type);
    }
}
