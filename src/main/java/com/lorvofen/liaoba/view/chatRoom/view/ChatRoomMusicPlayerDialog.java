/*
 * Controls background music mixed into the chat room's RTC audio: play, pause or resume, stop,
 * previous, next, volume, and a link to the music list screen. show calls initMusicManager, which
 * takes the MusicManager from ChatRoomManager when a room is loaded and starts loading. The
 * loading callback posts message 1 to MyHandler, which calls init to wire up the views. From then
 * on, the buttons call MusicManager, and MusicManager calls back into the action listener set in
 * init. That listener drives the RTC engine and updates the play icon and the stored MusicStatus
 * only when the engine returns 0.
 */
package com.lorvofen.liaoba.view.chatRoom.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.utils.CompatUtil;
import com.lorvofen.liaoba.common.widget.MarqueeTextView;
import com.lorvofen.liaoba.view.chatRoom.activity.ChatRoomMusicListActivity;
import com.lorvofen.liaoba.view.chatRoom.helper.MusicLoader;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;
import com.lorvofen.liaoba.view.chatRoom.manager.MusicManager;
import com.lorvofen.liaoba.view.common.wedget.PickerView.BaseMvpDialogView;
import com.qiang.base.base.BaseView;

import java.lang.ref.WeakReference;

public class ChatRoomMusicPlayerDialog extends BaseMvpDialogView {


    /**
     * Holds the dialog weakly so a pending message does not keep a closed dialog in memory. If the
     * dialog has been collected, the message does nothing.
     */
    private static class MyHandler extends Handler {
        WeakReference<ChatRoomMusicPlayerDialog> weakReference;

        MyHandler(ChatRoomMusicPlayerDialog chatRoomMusicPlayerDialog) {
            weakReference = new WeakReference<>(chatRoomMusicPlayerDialog);
        }

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    if (weakReference == null || weakReference.get() == null) {
                        return;
                    }
                    weakReference.get().init();
                    break;
            }

        }
    }

    /**
     * The no-argument Handler constructor binds the handler to the looper of the thread that
     * creates the dialog.
     */
    private MyHandler myHandler = new MyHandler(this);


    @BindView(R.id.music_title)
    MarqueeTextView musicTitle;
    @BindView(R.id.music_stop)
    ImageView musicStop;
    @BindView(R.id.music_list)
    ImageView musicList;
    @BindView(R.id.music_play)
    ImageView musicPlay;
    @BindView(R.id.last_one)
    ImageView lastOne;
    @BindView(R.id.next_one)
    ImageView nextOne;
    @BindView(R.id.seek)
    SeekBar seek;
    @BindView(R.id.tv_volume)
    TextView tvVolume;


    private MusicManager musicManager;

    /**
     * The stored status decides what the play button does and which icon it shows.
     */
    public enum MusicStatus {
        PLAY, PAUSE, STOP
    }


    public ChatRoomMusicPlayerDialog(Context context) {
        super(context);
    }

    @Override
    protected void initOptions() {
        mPickerOptions.backgroundId = CompatUtil.getColor(context, R.color.transparent);
    }

    @Override
    protected void initLayoutViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_chat_room_music_player, contentContainer);
        ButterKnife.bind(this, view);
    }

    @Override
    protected void onEvent() {
        // Opening the list closes the dialog; opening it again runs show, which rebuilds the
        // wiring.
        musicList.setOnClickListener(view -> {
            context.startActivity(new Intent(context, ChatRoomMusicListActivity.class));
            dismiss();
        });
    }

    @Override
    protected BaseView getView() {
        return null;
    }

    @Override
    public void show() {
        super.show();
        initMusicManager();
    }


    private void initMusicManager() {
        // If no room is loaded, musicManager keeps its previous value, which is null on the first
        // show, and the method returns without loading.
        if (ChatRoomManager.getInstance().isChatRoomNotEmpty()) {
            musicManager = ChatRoomManager.getInstance().getMusicManager();
        }
        if (musicManager == null) return;
        // Completion goes through the handler rather than calling init directly, so init runs on
        // the handler's looper whichever thread reports loading.
        musicManager.setOnLoadingListener(() -> myHandler.sendEmptyMessage(1));
        musicManager.loading();
    }

    private void init() {

        /**
         * 设置音乐播放的监听
         */
        musicManager.setOnMusicActionListener(new MusicManager.onMusicActionListener() {

            @Override
            public void start(MusicLoader.MusicInfo musicInfo) {
                // Starting, previous and next all play the track that MusicManager chose.
                play(musicInfo);
            }

            @Override
            public void onPause() {
                // The dialog updates the icon and status only when the engine returns 0; on any
                // other return, the UI keeps showing the previous state.
                if (ChatRoomManager.getInstance().getRtcEngine().pauseAudioMixing() == 0) {
                    musicPlay.setImageDrawable(CompatUtil.getDrawable(context, R.drawable.chat_room_music_icon_music_play));
                    musicManager.setMusicStatus(MusicStatus.PAUSE);
                }
            }

            @Override
            public void onResume() {
                if (ChatRoomManager.getInstance().getRtcEngine().resumeAudioMixing() == 0) {
                    musicPlay.setImageDrawable(CompatUtil.getDrawable(context, R.drawable.chat_room_music_icon_music_cease));
                    musicManager.setMusicStatus(MusicStatus.PLAY);
                }
            }

            @Override
            public void onStop() {
                if (ChatRoomManager.getInstance().getRtcEngine().stopAudioMixing() == 0) {
                    musicPlay.setImageDrawable(CompatUtil.getDrawable(context, R.drawable.chat_room_music_icon_music_play));
                    musicManager.setMusicStatus(MusicStatus.STOP);
                }
            }

            @Override
            public void lastOne(MusicLoader.MusicInfo musicInfo) {
                play(musicInfo);
            }

            @Override
            public void nextOne(MusicLoader.MusicInfo musicInfo) {
                play(musicInfo);
            }
        });

        /**
         * 拖动
         */
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The progress value is used as the volume percentage for both MusicManager and
                // the engine. For example, progress 40 shows "40%" and sets the mixing volume to
                // 40.
                musicManager.setVolume(i);
                tvVolume.setText(musicManager.getVolume() + "%");
                ChatRoomManager.getInstance().getRtcEngine().adjustAudioMixingVolume(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // With no current track, the title shows the empty-list text and no play click listener is
        // attached here.
        if (musicManager.getCurrentMusic() == null) {
            musicTitle.setText(R.string.chat_room_music_list_empty);
        } else {
            musicTitle.setText(musicManager.getCurrentMusic().getTitle());
            musicPlay.setOnClickListener(view -> {
                // PLAY pauses, PAUSE resumes, and STOP (or any other state) starts playback.
                if (musicManager.getMusicStatus() == MusicStatus.PLAY) {
                    musicManager.pause();
                } else if (musicManager.getMusicStatus() == MusicStatus.PAUSE) {
                    musicManager.resume();
                } else {
                    musicManager.play();
                }
            });
        }
        // The seek listener is already attached, so when this moves the bar it also reapplies the
        // stored volume to the engine.
        seek.setProgress(musicManager.getVolume());
        tvVolume.setText(musicManager.getVolume() + "%");
        // While playing, the button shows the cease drawable; in any other state it shows the play
        // drawable.
        musicPlay.setImageDrawable(CompatUtil.getDrawable(context, musicManager.getMusicStatus() == MusicStatus.PLAY ? R.drawable.chat_room_music_icon_music_cease : R.drawable.chat_room_music_icon_music_play));
        musicStop.setOnClickListener(view -> musicManager.stop());
        nextOne.setOnClickListener(view -> musicManager.nextOne());
        lastOne.setOnClickListener(view -> musicManager.lastOne());
    }

    private void play(MusicLoader.MusicInfo musicInfo) {

        musicTitle.setText(musicInfo.getTitle());
        // The title changes and the volume is reapplied whatever the start result, so a new track
        // uses the current slider level.
        int result = ChatRoomManager.getInstance().getRtcEngine().startAudioMixing(musicInfo.getUrl(), false, false, 1);
        ChatRoomManager.getInstance().getRtcEngine().adjustAudioMixingVolume(musicManager.getVolume());
        // The icon, status and MusicLoader's playing track change only when the start call returns
        // 0.
        if (result == 0) {
            musicPlay.setImageDrawable(CompatUtil.getDrawable(context, R.drawable.chat_room_music_icon_music_cease));
            musicManager.setMusicStatus(MusicStatus.PLAY);
            MusicLoader.setPlayingNow(musicInfo);
        }
    }
}
