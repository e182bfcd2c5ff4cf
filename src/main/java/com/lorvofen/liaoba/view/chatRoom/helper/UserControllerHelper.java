/*
 * Works out a seat's or user's state relative to the current user and reports it through the two
 * callback interfaces. The current user is matched by Util.getId(), while seat and microphone
 * state come from the ChatRoomManager singleton.
 */
package com.lorvofen.liaoba.view.chatRoom.helper;

import com.lorvofen.liaoba.bean.chatRoom.ChatRoomMember;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomUser;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;

public class UserControllerHelper {

    public interface OnSeatStatusListener {
        void close();
        /**
         * @param isOpenMic 是否开启了麦克风
         */
        void fill(boolean isSelf, boolean isOpenMic);

        void empty(boolean isSeat);
    }

    public interface OnToUserClickListener {
        void toUser(boolean isSelf, boolean isSeat, boolean isOpenMic);
    }

    /**
     * Checks run in order: null member reports empty, status 2 reports closed, empty user id
     * reports empty, otherwise filled. The empty callback gets whether the current user already
     * sits somewhere.
     */
    public void setToSeatListener(ChatRoomMember member, OnSeatStatusListener listener) {
        if (null == member) {
            listener.empty(isSeat(Util.getId()));
            return;
        }

        if (2 == member.getStatus()) {
            listener.close();
            return;
        }

        String userId = member.getUser_id();

        if (userId.isEmpty()) {
            listener.empty(isSeat(Util.getId()));
            return;
        }

        boolean isSelf = isSelf(userId);
        // A voice status of 0 means the microphone is open.
        boolean isOpenMic = 0 == member.getVoice_status();
        listener.fill(isSelf, isOpenMic);
    }

    public void setToUserListener(ChatRoomUser user, OnToUserClickListener listener) {
        if (user == null || user.getId() == null || user.getId().isEmpty()) {
            return;
        }
        // Any exception here is swallowed and the listener is simply not called.
        try {
            String userId = user.getId();

            boolean isSelf = isSelf(userId);
            boolean isSeat = isSeat(userId);
            boolean isOpenMic = isOpenMic(userId);
            listener.toUser(isSelf, isSeat, isOpenMic);
        } catch (Exception e) {
        }
    }

    public boolean isSelf(String userId) {
        return Util.getId().equals(userId);
    }

    /**
     * False when no manager instance exists or getIndexSeat returns a negative index.
     */
    public boolean isSeat(String userId) {
        return ChatRoomManager.getInstance() != null
                && ChatRoomManager.getInstance().getIndexSeat(userId) >= 0
                ;
    }

    public boolean isOpenMic(String userId) {
        return ChatRoomManager.getInstance() != null
                && ChatRoomManager.getInstance().isOpenMic(userId);
    }

}
