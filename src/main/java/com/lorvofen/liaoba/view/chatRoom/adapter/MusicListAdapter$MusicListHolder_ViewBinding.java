/*
 * Binds the three row views of a MusicListHolder from a given root view: the title text, the
 * artist text and the delete image. unbind clears them again.
 */
package com.lorvofen.liaoba.view.chatRoom.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

public class MusicListAdapter$MusicListHolder_ViewBinding implements Unbinder {
  private MusicListAdapter.MusicListHolder target;

  @UiThread
  public MusicListAdapter$MusicListHolder_ViewBinding(MusicListAdapter.MusicListHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has another view type, so the row
    // layout must hold all three ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.artist = Utils.findRequiredViewAsType(source, R.id.artist, "field 'artist'", TextView.class);
    target.del = Utils.findRequiredViewAsType(source, R.id.del, "field 'del'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicListAdapter.MusicListHolder target = this.target;
    // A second unbind throws. target is nulled first so that this binding keeps no holder
    // afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.artist = null;
    target.del = null;
  }
}
