/*
 * Keeps one process-wide loader that lists the device's audio from the MediaStore, or by walking
 * external storage when the query finds nothing. It marks tracks whose ids are saved in the "my
 * music" preference set. addToMusicList and delMusic change the in-memory lists only for tracks
 * already loaded, so getLocalMusic has to run first, while the saved ids last across runs.
 * getLocalMusic, including any file walk, runs on the caller's thread and calls the listener
 * there.
 */
package com.lorvofen.liaoba.view.chatRoom.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;

import com.lorvofen.liaoba.common.base.BaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 本地音乐：扫描设备上的音频，记住加入“我的音乐”的曲目和正在播放的曲目
 */
public class MusicLoader {

    /**
     * Name of the SharedPreferences file that stores the selection.
     */
    private static final String PREFS = "chat_room_music";
    /**
     * Holds the chosen track ids as decimal strings.
     */
    private static final String KEY_MY_MUSIC = "my_music";

    private static MusicLoader musicLoader;
    /**
     * Static and unsynchronized, shared by all callers; nothing here clears it.
     */
    private static MusicInfo playingNow;
    /**
     * Extensions are compared after lowercasing, so Song.MP3 matches.
     */
    private static final List<String> AUDIO = Arrays.asList("mp3", "m4a", "aac", "wav", "ogg", "flac");

    /**
     * Comes from the first instance() call; resolvers passed later are ignored.
     */
    private final ContentResolver contentResolver;
    /**
     * volatile so another thread's getter sees the list just published by getLocalMusic. The
     * getters return the live lists, so callers see later adds and removes.
     */
    private volatile List<MusicInfo> musicList = new ArrayList<>();
    private volatile List<MusicInfo> myMusicList = new ArrayList<>();

    public interface OnLoadListener {
        void onLoad(List<MusicInfo> list);
    }

    private MusicLoader(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    public static synchronized MusicLoader instance(ContentResolver contentResolver) {
        if (musicLoader == null) {
            musicLoader = new MusicLoader(contentResolver);
        }
        return musicLoader;
    }

    public static MusicInfo getPlayingNow() {
        return playingNow;
    }

    public static void setPlayingNow(MusicInfo playingNow) {
        MusicLoader.playingNow = playingNow;
    }

    public List<MusicInfo> getMusicList() {
        return musicList;
    }

    public List<MusicInfo> getMyMusicList() {
        return myMusicList;
    }

    /**
     * 扫描本地音频；all 为 true 时回调全部本地音乐，否则回调“我的音乐”
     */
    public synchronized void getLocalMusic(OnLoadListener listener, boolean all) {
        List<MusicInfo> found = new ArrayList<>();
        Set<String> myIds = myIds();
        // Sorted by title; the DATA column, the file path, becomes url.
        Cursor cursor = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA},
                null, null, MediaStore.Audio.Media.TITLE);
        // A null cursor is treated like an empty result, which leads to the file walk.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                MusicInfo info = new MusicInfo();
                info.id = cursor.getLong(0);
                info.title = cursor.getString(1);
                info.artist = cursor.getString(2);
                info.url = cursor.getString(3);
                // Saved ids are strings, so the id 42 matches only the entry "42".
                info.added = myIds.contains(String.valueOf(info.id)) ? 1 : 0;
                found.add(info);
            }
            cursor.close();
        }
        if (found.isEmpty()) {
            // The media provider knows of no audio (none answers under the host): the audio files on the external storage.
            scan(Environment.getExternalStorageDirectory(), found, myIds);
        }
        List<MusicInfo> mine = new ArrayList<>();
        for (MusicInfo info : found) {
            if (info.isAdded()) {
                mine.add(info);
            }
        }
        // Replaced with new lists rather than changed in place, so lists handed out earlier keep
        // their old content.
        musicList = found;
        myMusicList = mine;
        if (listener != null) {
            // The listener receives the live list, not a copy.
            listener.onLoad(all ? musicList : myMusicList);
        }
    }

    /**
     * Recursive depth-first walk; when listFiles returns null for a directory it cannot read, that
     * branch is skipped.
     */
    private static void scan(File dir, List<MusicInfo> found, Set<String> myIds) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            // dot > 0 rejects names with no dot or nothing before it, such as .mp3; a.b.mp3 splits
            // at the last dot, giving the title a.b.
            int dot = name.lastIndexOf('.');
            if (file.isDirectory()) {
                scan(file, found, myIds);
            } else if (dot > 0 && AUDIO.contains(name.substring(dot + 1).toLowerCase())) {
                MusicInfo info = new MusicInfo();
                // With no MediaStore id, the path's hashCode is masked to its unsigned 32-bit
                // value, so a hash of -1 becomes 4294967295. The same path gives the same id on
                // every run, and two paths with equal hashes share an id.
                info.id = file.getAbsolutePath().hashCode() & 0xffffffffL;
                info.title = name.substring(0, dot);
                info.artist = "";
                info.url = file.getAbsolutePath();
                info.added = myIds.contains(String.valueOf(info.id)) ? 1 : 0;
                found.add(info);
            }
        }
    }

    /**
     * Saves the id even if no loaded track has it; in memory only loaded tracks with that id are
     * marked, and contains() keeps the same object from being appended twice.
     */
    public synchronized void addToMusicList(long id) {
        Set<String> ids = myIds();
        ids.add(String.valueOf(id));
        prefs().edit().putStringSet(KEY_MY_MUSIC, ids).apply();
        for (MusicInfo info : musicList) {
            if (info.id == id && !myMusicList.contains(info)) {
                info.added = 1;
                myMusicList.add(info);
            }
        }
    }

    public synchronized void delMusic(long id) {
        Set<String> ids = myIds();
        ids.remove(String.valueOf(id));
        prefs().edit().putStringSet(KEY_MY_MUSIC, ids).apply();
        // Walks backwards so removing index i does not shift entries still to be checked.
        for (int i = myMusicList.size() - 1; i >= 0; i--) {
            if (myMusicList.get(i).id == id) {
                myMusicList.get(i).added = 0;
                myMusicList.remove(i);
            }
        }
    }

    private Set<String> myIds() {
        // Copied because the set from getStringSet must not be modified; edits go on the copy,
        // which is written back whole.
        return new HashSet<>(prefs().getStringSet(KEY_MY_MUSIC, new HashSet<>()));
    }

    private static SharedPreferences prefs() {
        // Uses the application's context, so no Activity is needed.
        return BaseApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * 一首本地音乐
     */
    public static class MusicInfo {
        private long id;
        private String title;
        private String artist;
        private String url;
        /**
         * 1 means the track is in my music and any other value means it is not; setAdded stores
         * the raw int.
         */
        private int added;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getArtist() {
            return artist;
        }

        public String getUrl() {
            return url;
        }

        public boolean isAdded() {
            return added == 1;
        }

        public void setAdded(int added) {
            this.added = added;
        }
    }
}
