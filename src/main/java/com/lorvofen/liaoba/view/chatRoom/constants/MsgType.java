/*
 * Plain int codes 0 to 5 for channel message kinds, compared directly by value; each value is
 * distinct within this class.
 */
package com.lorvofen.liaoba.view.chatRoom.constants;

public class MsgType {
    public static final int MSG_TYPE_IN_CHANNEL = 0;
    //离开直播间
    public static final int MSG_TYPE_LEAVE_CHANNEL = 1;
    //直播间消息
    public static final int MSG_TYPE_CHANNEL_MSG = 2;
    //申请加入视频座位
    public static final int MSG_TYPE_APPLY_HOST_IN = 3;
    //回复申请
    public static final int MSG_TYPE_REPLY = 4;
    //更换直播封面
    public static final int MSG_TYPE_CHANGE_IMG = 5;
}
