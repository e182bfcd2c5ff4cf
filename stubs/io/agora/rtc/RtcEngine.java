// Stand-in for the Agora RTC SDK (not the real library, whose native voice engine cannot run on a
// JVM): no audio is sent or played. joinChannel reports onJoinChannelSuccess and leaveChannel
// reports onLeaveChannel to the handler synchronously on the calling thread; role, mute, volume
// and audio-mixing calls keep their state (readable through the getters below) and answer 0.
package io.agora.rtc;

import android.content.Context;

public class RtcEngine {

    private static RtcEngine instance;

    private final IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean localAudioMuted;
    private boolean remoteAudioMuted;
    private String audioMixingFile;
    private boolean audioMixingPaused;
    private int audioMixingVolume = 100;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (instance == null) instance = new RtcEngine(handler);
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    /**
     * Gives a fixed text instead of the SDK's version string.
     */
    public static String getSdkVersion() {
        return "stand-in";
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setClientRole(int role) {
        clientRole = role;
        return 0;
    }

    /**
     * Both arguments are ignored and onAudioVolumeIndication is never called, unlike the Agora
     * SDK, which then reports speaker volumes every interval milliseconds.
     */
    public int enableAudioVolumeIndication(int interval, int smooth) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channel != null) return -17;
        channel = channelName;
        uid = optionalUid != 0 ? optionalUid : (int) (System.nanoTime() & 0x7fffffff);
        if (handler != null) handler.onJoinChannelSuccess(channelName, uid, 0);
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) return 0;
        channel = null;
        audioMixingFile = null;
        if (handler != null) handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        remoteAudioMuted = muted;
        return 0;
    }

    /**
     * Nothing is played and onAudioMixingFinished is never called, unlike the Agora SDK, which
     * calls it when the file finishes.
     */
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        audioMixingFile = filePath;
        audioMixingPaused = false;
        return 0;
    }

    public int stopAudioMixing() {
        audioMixingFile = null;
        audioMixingPaused = false;
        return 0;
    }

    public int pauseAudioMixing() {
        audioMixingPaused = true;
        return 0;
    }

    public int resumeAudioMixing() {
        audioMixingPaused = false;
        return 0;
    }

    public int adjustAudioMixingVolume(int volume) {
        audioMixingVolume = volume;
        return 0;
    }

    // State readers (stand-in only).
    public String getChannel() { return channel; }
    public int getUid() { return uid; }
    public int getClientRole() { return clientRole; }
    public boolean isLocalAudioMuted() { return localAudioMuted; }
    public boolean isRemoteAudioMuted() { return remoteAudioMuted; }
    public String getAudioMixingFile() { return audioMixingFile; }
    public boolean isAudioMixingPaused() { return audioMixingPaused; }
    public int getAudioMixingVolume() { return audioMixingVolume; }
}
