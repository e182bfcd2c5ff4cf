/*
 * Wires TasksProgressDialog's six view fields to views found by ID in the inflated layout and
 * nulls them again on unbind, so the dialog must not touch them after that.
 */
package com.lorvofen.liaoba.view.mine.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.lorvofen.liaoba.R;

public class TasksProgressDialog_ViewBinding implements Unbinder {
    private TasksProgressDialog target;

    @UiThread
    public TasksProgressDialog_ViewBinding(TasksProgressDialog target, View source) {
        this.target = target;

        // Each lookup fails if the layout lacks the ID or the view is of another type, naming the
        // field in the error, so the layout must contain all six IDs.
        target.signRecycler = Utils.findRequiredViewAsType(source, R.id.sign_recycler, "field 'signRecycler'", RecyclerView.class);
        target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", AppCompatButton.class);
        target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svga_image, "field 'svgaImageView'", SVGAImageView.class);
        target.signNumberHint = Utils.findRequiredViewAsType(source, R.id.sign_number_hint, "field 'signNumberHint'", TextView.class);
        target.signList = Utils.findRequiredViewAsType(source, R.id.sign_list, "field 'signList'", LinearLayout.class);
        target.rewardGold = Utils.findRequiredViewAsType(source, R.id.reward_gold, "field 'rewardGold'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads and clears target before nulling the fields, so a second unbind throws instead of
        // running again.
        TasksProgressDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.signRecycler = null;
        target.sign = null;
        target.svgaImageView = null;
        target.signNumberHint = null;
        target.signList = null;
        target.rewardGold = null;
    }
}
