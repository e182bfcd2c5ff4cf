/*
 * Lists the music saved for the chat room and lets the user play, delete or add tracks. onEvent
 * gets the MusicLoader and requests audio and storage permissions. Once they are granted, a
 * background thread loads local music and posts LOCAL_MUSIC to MyHandler. MyHandler fills the
 * adapter, or shows an empty state with a shortcut to add music. Adding music starts
 * ChatRoomLocalMusicActivity for a result; a RESULT_OK reply runs onEvent again, which repeats the
 * permission request and the load.
 */
package com.lorvofen.liaoba.view.chatRoom.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.widget.DefaultItemDecoration;
import com.lorvofen.liaoba.view.chatRoom.adapter.MusicListAdapter;
import com.lorvofen.liaoba.view.chatRoom.helper.MusicLoader;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;
import com.lorvofen.liaoba.view.common.activity.ModelActivity;
import com.qiang.base.base.BaseView;
import com.qiang.base.delegate.PermissionDelegate;
import com.qiang.base.widget.CommonToolbar;
import com.qiang.base.widget.progressactivity.ProgressLinearLayout;
import com.tbruyelle.rxpermissions2.Permission;

import java.lang.ref.WeakReference;

public class ChatRoomMusicListActivity extends ModelActivity implements PermissionDelegate.PermissionCallbackListener {


    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.progress_activity)
    ProgressLinearLayout progressActivity;



    /**
     * Created with the activity and posts to that thread's looper, so the list is filled outside
     * the loader thread.
     */
    private MyHandler myHandler = new MyHandler(this);

    private MusicListAdapter adapter;

    private MusicLoader musicLoader;

    @Override
    protected CommonToolbar setToolbar() {

        isShowFloatView = false;
        return new CommonToolbar.Builder().setTitleTextColor(R.color.white)
                .setBackgroundColor(R.color.chat_room_dark_theme_color)
                .setBackButton(R.drawable.icon_arrow_left_withe)
                .setTitle(R.string.chat_room_music_list)
                .showImageRight(R.drawable.chat_room_music_icon_add, (View v) ->
                        this.startActivityForResult(new Intent(this, ChatRoomLocalMusicActivity.class), 4097))
                .build(this);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

        recycler.setLayoutManager(new LinearLayoutManager(this));

        recycler.addItemDecoration(new DefaultItemDecoration(this, R.color.chat_room_dark_line_color, 2, 2));

        adapter = new MusicListAdapter(this);

        recycler.setAdapter(adapter);


    }

    @Override
    protected void onEvent() {

        musicLoader = MusicLoader.instance(getContentResolver());

        getPermissionDelegate(this).requestPermissions("", Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE);

        // Marks the clicked track as playing and redraws every row so the playing state refreshes.
        // Playback starts only when the chat room is not empty.
        adapter.setOnItemClickListener((adapter, view, position, item) -> {
            MusicLoader.setPlayingNow(item);
            adapter.notifyDataSetChanged();
            MusicLoader.setPlayingNow(item);

            if (ChatRoomManager.getInstance().isChatRoomNotEmpty())
                ChatRoomManager.getInstance().getMusicManager().play();
        });

        // Drops deletes whose position is past the list's end. Otherwise the track is removed from
        // the loader by id, then from the adapter's list.
        adapter.setDelMusic((mp3Info, position) -> {
            if (position >= adapter.getList().size()) return;
            if (musicLoader != null)
                musicLoader.delMusic(mp3Info.getId());
            adapter.getList().remove(position);
            adapter.notifyDataSetChanged();
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result reruns onEvent, which reloads the music and registers the item
        // listeners again.
        if (resultCode == Activity.RESULT_OK) onEvent();
    }

    @Override
    protected void onDestroy() {
        //释放资源
        myHandler.removeMessages(MyHandler.LOCAL_MUSIC);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_room_music_list;
    }

    @Override
    protected BaseView getView() {
        return null;
    }

    Thread thread;

    /**
     * Starts a loader thread only when none exists or the last one has finished, so repeated
     * grants never run two loads at once.
     */
    @Override
    public void grantedPermissions() {
        if(thread!=null){
            if (!thread.isAlive())
                (thread = new Thread(runnable)).start();
        }else{
            thread =new Thread(runnable);
            thread.start();
        }
    }
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The callback ignores the list it receives; the handler reads the loader's
            // getMyMusicList() instead.
            musicLoader.getLocalMusic((mp3Infos) -> {
                Message message=new Message();
                message.what = MyHandler.LOCAL_MUSIC;
                myHandler.sendMessage(message);
            }, false);
        }
    };

    @Override
    public void grantedEachPermission(Permission permission) {

    }

    /**
     * Static, and holds the activity only through a weak reference, so queued messages do not keep
     * a destroyed activity alive; each message returns early once the activity has been collected.
     */
    private static class MyHandler extends Handler {
        public final static int LOCAL_MUSIC = 1;
        WeakReference<ChatRoomMusicListActivity> weakReference ;

        public MyHandler(ChatRoomMusicListActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if(weakReference == null ||weakReference.get() == null) return;
            if (msg.what == LOCAL_MUSIC && weakReference.get().musicLoader!=null && weakReference.get().progressActivity!=null){
                // A non-empty list shows the content. An empty one shows an error state whose
                // action opens the same add-music screen as the toolbar icon.
                if(weakReference.get().musicLoader.getMyMusicList().size()>0) {
                    weakReference.get().progressActivity.showContent();
                    weakReference.get().adapter.setList(weakReference.get().musicLoader.getMyMusicList());
                    weakReference.get().adapter.notifyDataSetChanged();
                }else{
                    weakReference.get().progressActivity.showError(R.drawable.chat_room_music_icon_music,weakReference.get().getString(R.string.chat_room_music_add),"","", v->{
                        Intent intent = new Intent(weakReference.get(), ChatRoomLocalMusicActivity.class);
                        weakReference.get().startActivityForResult(intent, 4097);
                    });
                }

            }
        }
    };
}
