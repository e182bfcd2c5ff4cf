/*
 * Wires TaskGetGoldsDialog's two view fields to views in the inflated layout and clears them again
 * on unbind.
 */
package com.lorvofen.liaoba.view.mine.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.lorvofen.liaoba.R;

public class TaskGetGoldsDialog_ViewBinding implements Unbinder {
    private TaskGetGoldsDialog target;

    @UiThread
    public TaskGetGoldsDialog_ViewBinding(TaskGetGoldsDialog target, View source) {
        this.target = target;

        // Each lookup fails if the layout lacks the ID or holds a view of another type, and the
        // quoted field name goes into that error.
        target.rewardGold = Utils.findRequiredViewAsType(source, R.id.reward_gold, "field 'rewardGold'", TextView.class);
        target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svga_image, "field 'svgaImageView'", SVGAImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskGetGoldsDialog target = this.target;
        // unbind may run only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rewardGold = null;
        target.svgaImageView = null;
    }
}
