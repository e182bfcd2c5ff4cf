/*
 * Holds a room's background-music state: the play status and a volume that starts at 50. It passes
 * play, pause, resume, stop, previous and next requests to the one registered action listener,
 * which does the actual playback. The current track is MusicLoader's static playing-now track, or
 * else the first track in the loader's "my music" list. Previous and next move to the neighbour of
 * the playing track and wrap around. Loading the list runs on a new thread and then notifies the
 * loading listener.
 */
package com.lorvofen.liaoba.view.chatRoom.manager;

import com.lorvofen.liaoba.view.chatRoom.helper.MusicLoader;
import com.lorvofen.liaoba.view.chatRoom.view.ChatRoomMusicPlayerDialog;

import java.util.List;

/**
 * 房间背景音乐：当前曲目、播放状态和音量；播放动作交给监听者（播放器弹窗）执行
 */
public class MusicManager {

    /**
     * Implemented by the code that plays audio; the manager only chooses the track and calls into
     * this listener.
     */
    public interface onMusicActionListener {
        void start(MusicLoader.MusicInfo musicInfo);

        void onPause();

        void onResume();

        void onStop();

        void lastOne(MusicLoader.MusicInfo musicInfo);

        void nextOne(MusicLoader.MusicInfo musicInfo);
    }

    public interface OnLoadingListener {
        void onLoadFinish();
    }

    private final MusicLoader musicLoader;
    private onMusicActionListener onMusicActionListener;
    private OnLoadingListener onLoadingListener;
    /**
     * Starts as STOP. Only stop() and setMusicStatus() change it; play, pause and resume leave it
     * as it is.
     */
    private ChatRoomMusicPlayerDialog.MusicStatus musicStatus = ChatRoomMusicPlayerDialog.MusicStatus.STOP;
    private int volume = 50;

    public MusicManager(MusicLoader musicLoader) {
        this.musicLoader = musicLoader;
    }

    public void setOnMusicActionListener(onMusicActionListener onMusicActionListener) {
        this.onMusicActionListener = onMusicActionListener;
    }

    public void setOnLoadingListener(OnLoadingListener onLoadingListener) {
        this.onLoadingListener = onLoadingListener;
    }

    /**
     * 在后台线程读取“我的音乐”，读完回调
     */
    public void loading() {
        // Starts a new thread on every call. The list passed to the callback is ignored, and
        // onLoadFinish is called from the loader's callback without switching to the main thread.
        new Thread(() -> musicLoader.getLocalMusic(list -> {
            if (onLoadingListener != null) {
                onLoadingListener.onLoadFinish();
            }
        }, false)).start();
    }

    public MusicLoader.MusicInfo getCurrentMusic() {
        if (MusicLoader.getPlayingNow() != null) {
            return MusicLoader.getPlayingNow();
        }
        // With nothing playing, the first track of the list is used; an empty list gives null.
        List<MusicLoader.MusicInfo> list = musicLoader.getMyMusicList();
        return list.isEmpty() ? null : list.get(0);
    }

    public void play() {
        MusicLoader.MusicInfo current = getCurrentMusic();
        // Does nothing when there is no track to play or no listener.
        if (current != null && onMusicActionListener != null) {
            onMusicActionListener.start(current);
        }
    }

    public void pause() {
        if (onMusicActionListener != null) {
            onMusicActionListener.onPause();
        }
    }

    public void resume() {
        if (onMusicActionListener != null) {
            onMusicActionListener.onResume();
        }
    }

    public void stop() {
        if (onMusicActionListener != null) {
            onMusicActionListener.onStop();
        }
        // The status becomes STOP even when no listener is registered.
        musicStatus = ChatRoomMusicPlayerDialog.MusicStatus.STOP;
    }

    public void nextOne() {
        MusicLoader.MusicInfo next = step(1);
        if (next != null && onMusicActionListener != null) {
            onMusicActionListener.nextOne(next);
        }
    }

    public void lastOne() {
        MusicLoader.MusicInfo last = step(-1);
        if (last != null && onMusicActionListener != null) {
            onMusicActionListener.lastOne(last);
        }
    }

    /**
     * Finds the playing track in the list by id and moves direction steps from it with
     * wrap-around. With 5 tracks, playing index 4 and direction 1 gives (4+1+5)%5=0, and index 0
     * with direction -1 gives (0-1+5)%5=4. Adding list.size() keeps the sum non-negative for -1.
     * If nothing is playing or the playing track is not in the list, index stays 0 and the first
     * track is returned.
     */
    private MusicLoader.MusicInfo step(int direction) {
        List<MusicLoader.MusicInfo> list = musicLoader.getMyMusicList();
        if (list.isEmpty()) {
            return null;
        }
        int index = 0;
        MusicLoader.MusicInfo current = MusicLoader.getPlayingNow();
        for (int i = 0; current != null && i < list.size(); i++) {
            if (list.get(i).getId() == current.getId()) {
                index = (i + direction + list.size()) % list.size();
                break;
            }
        }
        return list.get(index);
    }

    public ChatRoomMusicPlayerDialog.MusicStatus getMusicStatus() {
        return musicStatus;
    }

    public void setMusicStatus(ChatRoomMusicPlayerDialog.MusicStatus musicStatus) {
        this.musicStatus = musicStatus;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
