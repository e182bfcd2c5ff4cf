/*
 * Shows a dialog announcing a gold reward, plays a one-shot SVGA animation in it and closes itself
 * when the animation ends. initOptions makes it a dialog with its own style, and initLayoutViews
 * inflates and binds the views that show(String) later fills in.
 */
package com.lorvofen.liaoba.view.mine.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.utils.StringFormatUtils;
import com.lorvofen.liaoba.view.common.wedget.PickerView.BaseMvpDialogView;
import com.qiang.base.base.BaseView;

public class TaskGetGoldsDialog extends BaseMvpDialogView {

    @BindView(R.id.svga_image)
    SVGAImageView svgaImageView;
    @BindView(R.id.reward_gold)
    TextView rewardGold;

    public TaskGetGoldsDialog(Context context) {
        super(context);
    }

    @Override
    protected void initOptions() {
        mPickerOptions.isDialog = true;
        mPickerOptions.dialogStyle = R.style.chat_room_dialog_normal;
    }

    @Override
    protected void initLayoutViews() {
        // Inflates into contentContainer and binds the annotated fields; rewardGold and
        // svgaImageView stay null until this has run, so show(String) depends on it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_mint_task_get_gold, contentContainer);
        ButterKnife.bind(this, view);
    }

    @Override
    protected BaseView getView() {
        return null;
    }

    @Override
    protected void onEvent() {
    }

    /**
     * Shows the dialog first, then formats value into the reward text. setLoops(1) plays the
     * animation once so onFinished fires and dismisses the dialog; the callback is set before
     * parsing so that end is not missed.
     */
    public void show(String value) {
        super.show();
        rewardGold.setText(StringFormatUtils.format(R.string.task_gold_reward, value));

        svgaImageView.setLoops(1);
        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                dismiss();
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });


        SVGAParser svgaParser = new SVGAParser(context);
        // Playback starts only in onComplete; if parsing fails, nothing plays and this code never
        // dismisses the dialog.
        svgaParser.parse("task_get_reward.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                svgaImageView.setImageDrawable(drawable);
                svgaImageView.startAnimation();
            }

            @Override
            public void onError() {
            }
        });
    }
}
