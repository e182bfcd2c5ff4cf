/*
 * Declares the model-view-presenter contract for the main room screen. It covers entering and
 * managing a room, member roles and seats, online members and the finger-guessing history.
 * Presenter methods omit the Context that every model method takes, so an implementation has to
 * supply it. Model results arrive as RxJava Observables and go back to the view through its
 * callbacks. The ACTION_ constants give operations int codes, the same type as the code parameter
 * of showError and showSuccess.
 */
package com.lorvofen.liaoba.presenter.chatRoom.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomMessage;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomOnlineMember;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomUser;
import com.lorvofen.liaoba.bean.chatRoom.OnlineBean;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import java.util.List;

import rx.Observable;

/**
 * 俱乐部首页的Contract类
 */

public interface ChatRoomContract {
    /**
     * The eight codes run from 1 to 8 with no duplicates, so any new code must stay distinct from
     * these.
     */
    int ACTION_JOIN_ROOM = 1;//进入房间密码验证
    int ACTION_ATTENTION = 2;//房间收藏/反收藏
    int ACTION_AUTH_SET = 3;//权限设置 房间管理管理
    int ACTION_KILL_OUT_OF_ROOM = 4;//踢出房间
    int ACTION_ROOM_PASSWORD_SET = 5;//房间密码设置
    int ACTION_ROOM_CLOSURE = 6;//房间封禁/解封
    int ACTION_ROOM_PUT_TO_FIST = 7;//房间置顶/取消置顶
    int ACTION_ROOM_SUPER_LOCK = 8;//房间超管锁定/超管锁定

    interface View extends BaseView {
        void getRoomInfo(ChatRoom room);

        void refreshRoomInfo(ChatRoom room);

        void killOutOfRoomSuccess(ChatRoomUser killedUser);

        void onUserUpSeat(int seatNumber);

        void getOnlineNum(int num);

        void getOnlineList(List<ChatRoomOnlineMember> members);

        void getFingerGuessingHistory(List<ChatRoomMessage> messages);

        void showError(int code, String msg);

        void showSuccess(int code, String msg);
    }

    //model层统一继承BaseModel
    interface Model extends BaseModel {
        /**
         * joinRoom and refreshRoomInfo both resolve to a ChatRoom. The view has separate
         * getRoomInfo and refreshRoomInfo callbacks for the two.
         */
        Observable<ChatRoom> joinRoom(Context context, String roomId, String password);

        Observable<ChatRoom> refreshRoomInfo(Context context, String roomId);

        /**
         * type is an int chosen by the caller, and this contract does not fix its values.
         */
        Observable<String> roomAttention(Context context, String roomId, int type);

        Observable<String> roomPutToFirst(Context context, String roomId);

        Observable<String> roomClosure(Context context, String roomId);

        Observable<String> roomSuperLock(Context context, String roomId);

        Observable<String> levelRoom(Context context, String roomId);

        Observable<String> setRoomPassword(Context context, String roomId, String password);

        /**
         * The model receives the whole ChatRoomUser plus a duration named time, while the
         * presenter's killOutOfRoom names the same value second. View.killOutOfRoomSuccess also
         * receives a ChatRoomUser.
         */
        Observable<String> killOutOfRoom(Context context, String roomId, ChatRoomUser user, long time);

        /**
         * The three role calls to the model take only room and user ids, so the seat number
         * accepted by the presenter versions does not reach the model through them.
         */
        Observable<String> authSetAdmin(Context context, String roomId, String userId);

        Observable<String> authSetMember(Context context, String roomId, String userId);

        Observable<String> authCancel(Context context, String roomId, String userId);

        Observable<String> upSeat(Context context, String roomId, int seatNumber);

        /**
         * Yields an OnlineBean rather than a list, while the view's getOnlineNum and getOnlineList
         * take an int and a member list instead.
         */
        Observable<OnlineBean> getOnlineList(Context context, String roomId, List<String> userIds);

        Observable<List<ChatRoomMessage>> getFingerGuessingHistory(Context context, String roomId);
    }

    abstract class Presenter extends BasePresenter<ChatRoomContract.View, ChatRoomContract.Model> {
        public abstract void joinRoom(String roomId, String password);

        public abstract void refreshRoomInfo(String roomId);

        public abstract void roomAttention(String roomId, int type);

        public abstract void roomPutToFirst(String roomId);

        public abstract void roomClosure(String roomId);

        public abstract void roomSuperLock(String roomId);

        public abstract void levelRoom(String roomId);

        public abstract void setRoomPassword(String roomId, String password);//设置或修改房间密码

        public abstract void killOutOfRoom(String roomId, ChatRoomUser user, long second);//踢出房间

        /**
         * seatNo is a String in the three role methods but an int in upSeat.
         */
        public abstract void authSetAdmin(String roomId, String userId, String seatNo);//设为管理员(管理/推举麦)

        public abstract void authSetMember(String roomId, String userId, String seatNo);//设为麦上人员(上麦/踢下麦)

        public abstract void authCancel(String roomId, String userId, String seatNo);//取消权限

        public abstract void upSeat(String roomId, int seatNo);//主动上麦

        public abstract void downSeat(String roomId);//主动下麦

        /**
         * Takes a role string and a user id list but no roomId, while the model's getOnlineList
         * needs a roomId, so an implementation must obtain it elsewhere.
         */
        public abstract void getOnlineList(String role, List<String> userIds);//获取在线人员列表

        public abstract void getFingerGuessingHistory(String roomId);//获取猜拳游戏历史
    }
}
