package com.lorvofen.liaoba.view.chatRoom.media;

import io.agora.rtc.IRtcEngineEventHandler;

public interface SubEngineEventHandler {

    /**
     * 混音播放结束
     */
    void onAudioMixingFinished();

    /**
     * 用户加入频道
     *
     * @param channel channel name
     * @param uid     user id
     * @param elapsed time elapsed
     */
    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    /**
     * 远端用户加入频道
     *
     * @param uid     user id
     * @param elapsed time elapsed
     */
    void onUserJoined(int uid, int elapsed);

    /**
     * 用户下线
     *
     * @param uid    user id
     * @param reason who triggers offline
     */
    void onUserOffline(int uid, int reason);

    /**
     * 检测到说话者音量的回调
     *
     * @param speakers volume info, uid = 0, then it means local user,volume 的取值范围是 [0, 255]
     */
    void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume);
}
