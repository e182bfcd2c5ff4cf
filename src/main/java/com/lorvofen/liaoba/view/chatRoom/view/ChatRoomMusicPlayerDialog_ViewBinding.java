/*
 * Attaches the eight views of the ChatRoomMusicPlayerDialog layout to its fields. The constructor
 * looks up each id in the source view and assigns the result, and unbind sets every one of those
 * fields back to null. Unlike the kill picker's binding it registers no click listeners; the
 * dialog sets its own in onEvent and init.
 */
package com.lorvofen.liaoba.view.chatRoom.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.widget.MarqueeTextView;

public class ChatRoomMusicPlayerDialog_ViewBinding implements Unbinder {
  private ChatRoomMusicPlayerDialog target;

  @UiThread
  public ChatRoomMusicPlayerDialog_ViewBinding(ChatRoomMusicPlayerDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field. A mismatch therefore fails at bind time instead of leaving a null field.
    // musicTitle must be a MarqueeTextView.
    target.musicTitle = Utils.findRequiredViewAsType(source, R.id.music_title, "field 'musicTitle'", MarqueeTextView.class);
    target.musicStop = Utils.findRequiredViewAsType(source, R.id.music_stop, "field 'musicStop'", ImageView.class);
    target.musicList = Utils.findRequiredViewAsType(source, R.id.music_list, "field 'musicList'", ImageView.class);
    target.musicPlay = Utils.findRequiredViewAsType(source, R.id.music_play, "field 'musicPlay'", ImageView.class);
    target.lastOne = Utils.findRequiredViewAsType(source, R.id.last_one, "field 'lastOne'", ImageView.class);
    target.nextOne = Utils.findRequiredViewAsType(source, R.id.next_one, "field 'nextOne'", ImageView.class);
    target.seek = Utils.findRequiredViewAsType(source, R.id.seek, "field 'seek'", SeekBar.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomMusicPlayerDialog target = this.target;
    // unbind can succeed only once; a second call throws because target is already null.
    // Afterwards all eight dialog fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.musicTitle = null;
    target.musicStop = null;
    target.musicList = null;
    target.musicPlay = null;
    target.lastOne = null;
    target.nextOne = null;
    target.seek = null;
    target.tvVolume = null;
  }
}
