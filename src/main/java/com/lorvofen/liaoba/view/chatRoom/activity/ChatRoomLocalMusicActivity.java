/*
 * Screen that lists music found on the device and lets the user add tracks to the chat room's
 * music list. onEvent gets a MusicLoader, then asks for audio and storage permissions. When they
 * are granted, a background thread runs the loader's scan, and when the scan finishes it posts a
 * message to MyHandler. MyHandler reads the loader's list on the main thread and shows it, or
 * shows an empty state. Tapping a track's confirm action adds it through the loader, marks it
 * added and sets RESULT_OK. The toolbar's right-hand icon repeats the whole load.
 */
package com.lorvofen.liaoba.view.chatRoom.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.widget.DefaultItemDecoration;
import com.lorvofen.liaoba.view.chatRoom.adapter.LocalMusicAdapter;
import com.lorvofen.liaoba.view.chatRoom.helper.MusicLoader;
import com.lorvofen.liaoba.view.common.activity.ModelActivity;
import com.qiang.base.base.BaseView;
import com.qiang.base.delegate.PermissionDelegate;
import com.qiang.base.widget.CommonToolbar;
import com.qiang.base.widget.progressactivity.ProgressLinearLayout;
import com.tbruyelle.rxpermissions2.Permission;

import java.lang.ref.WeakReference;

public class ChatRoomLocalMusicActivity extends ModelActivity implements PermissionDelegate.PermissionCallbackListener {
    // Message sent once the local music scan has finished
    private static final int MSG_WHAT_CHAT_ROOM_GET_LOCAL_MUSIC = 1;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.progress_activity)
    ProgressLinearLayout progressActivity;

    private LocalMusicAdapter localMusicAdapter;
    private MusicLoader musicLoader;
    /**
     * Created during field initialisation, which runs on the main thread, so its messages are
     * handled there, where the views may be touched.
     */
    private MyHandler myHandler = new MyHandler(this);

    @Override
    protected CommonToolbar setToolbar() {
        isShowFloatView = false;
        return new CommonToolbar.Builder()
                .setTitleTextColor(R.color.white)
                .setBackgroundColor(R.color.chat_room_dark_theme_color)
                .setBackButton(R.drawable.icon_arrow_left_withe)
                .setTitle(R.string.chat_room_local_music_list)
                .showImageRight(R.drawable.chat_room_music_icon_break, v -> onEvent())
                .build(this);
    }

    @Override
    public void grantedEachPermission(Permission permission) {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new DefaultItemDecoration(this, R.color.chat_room_dark_line_color, 2, 2));
        localMusicAdapter = new LocalMusicAdapter(this);
        recycler.setAdapter(localMusicAdapter);
        // The loader is null-checked because this callback can fire before onEvent has created it.
        // The item is still marked added and redrawn either way, and RESULT_OK tells the caller
        // the music list may have changed.
        localMusicAdapter.setEnSureMusic((info, position) -> {
            if (musicLoader != null) {
                musicLoader.addToMusicList(info.getId());
            }
            info.setAdded(1);
            localMusicAdapter.notifyDataSetChanged();
            setResult(Activity.RESULT_OK);
        });
    }

    @Override
    protected void onEvent() {
        // The loader must exist before the permission request, since the scan runnable started
        // from grantedPermissions dereferences it without a check.
        musicLoader = MusicLoader.instance(getContentResolver());
        getPermissionDelegate(this)
                .requestPermissions("", Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void grantedPermissions() {
        // A new thread is started only when there is none or the previous one has finished, so
        // repeated grants or toolbar taps never run two scans at once.
        if (thread != null) {
            if (!thread.isAlive()) {
                thread = new Thread(runnable);
                thread.start();
            }
        } else {
            thread = new Thread(runnable);
            thread.start();
        }
    }

    /**
     * Written on the main thread only, by grantedPermissions, and replaced once the previous scan
     * has ended.
     */
    Thread thread;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // 本地音乐
            musicLoader.getLocalMusic(list -> {
                Message message = new Message();
                message.what = MSG_WHAT_CHAT_ROOM_GET_LOCAL_MUSIC;
                myHandler.sendMessage(message);
            }, true);
        }
    };

    /**
     * Static, with only a weak reference to the activity, so a queued message does not keep a
     * finished activity alive; each use re-reads get(), which returns null once the activity is
     * collected.
     */
    private static class MyHandler extends Handler {

        WeakReference<ChatRoomLocalMusicActivity> weakReference;

        public MyHandler(ChatRoomLocalMusicActivity presenter) {
            weakReference = new WeakReference<>(presenter);
        }

        @Override
        public void handleMessage(Message msg) {
            if (weakReference != null && weakReference.get() != null) {
                switch (msg.what) {
                    case MSG_WHAT_CHAT_ROOM_GET_LOCAL_MUSIC:
                        // Without a loader there is nothing to display, so the message is dropped.
                        if (weakReference.get().musicLoader == null) {
                            return;
                        }
                        // A non-empty list switches the progress layout to its content view and
                        // hands the loader's list to the adapter.
                        if (weakReference.get().musicLoader.getMusicList().size() > 0) {
                            weakReference.get().progressActivity.showContent();
                            weakReference.get().localMusicAdapter.setList(weakReference.get().musicLoader.getMusicList());
                            weakReference.get().localMusicAdapter.notifyDataSetChanged();
                        } else {
                            // An empty result shows the music icon and the "empty local list" text
                            // in the progress layout's empty state.
                            weakReference.get().progressActivity.showEmpty(R.drawable.chat_room_music_icon_music, weakReference.get().getString(R.string.empty_music_local_list), "");
                        }
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any queued scan result so handleMessage does not update the views of an activity
        // that is being destroyed.
        myHandler.removeMessages(MSG_WHAT_CHAT_ROOM_GET_LOCAL_MUSIC);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_room_local_music_list;
    }

    @Override
    protected BaseView getView() {
        // Returning null supplies no BaseView to the ModelActivity base.
        return null;
    }
}
