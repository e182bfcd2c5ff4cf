/*
 * Shows a broadcast banner at the top of the screen as a Toast whose view plays an SVGA animation.
 * The Toast and its view are built on the first call only and kept in a static field. Every later
 * call reuses them and changes only the duration before showing. Each call also adjusts the
 * Toast's internal window parameters through reflection to set an animation style, full width and
 * window flags. If that reflection fails, the error is printed and the Toast shows with its
 * default window settings.
 */
package com.lorvofen.liaoba.view.common.wedget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.lorvofen.liaoba.R;

import java.lang.reflect.Field;

public class GiftBroadcastToast {


    private static Toast mToast;

    @SuppressLint("ShowToast")
    public static void showToast(final Context context, int duration) {
        // Only the first call inflates the layout and starts parsing, so the animation is loaded
        // once for all later shows.
        if (mToast == null) {
            View layout = ((LayoutInflater) context.getApplicationContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.toast_gift_broadcast, null);

            // The empty text is never seen, because setView below replaces the default Toast view.
            mToast = Toast.makeText(context.getApplicationContext(), "", duration);
            mToast.setGravity(Gravity.TOP, 0, 0);

            SVGAImageView svgaImageView = layout.findViewById(R.id.svga_image);

            com.opensource.svgaplayer.SVGAParser parser = new com.opensource.svgaplayer.SVGAParser(context);
            // Parsing completes in a callback, so the animation may start after the Toast is
            // already showing.
            parser.parse("gift_broadcast.svga", new com.opensource.svgaplayer.SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    com.opensource.svgaplayer.SVGADrawable drawable = new com.opensource.svgaplayer.SVGADrawable(videoItem);
                    svgaImageView.setImageDrawable(drawable);
                    svgaImageView.startAnimation();
                }

                @Override
                public void onError() {

                }
            });

            mToast.setView(layout);
        }

        try {
            // 通过反射修改Toast窗口参数
            Object mTN = getField(mToast, "mTN");
            if (mTN != null) {
                Object mParams = getField(mTN, "mParams");
                if (mParams != null && mParams instanceof WindowManager.LayoutParams) {
                    WindowManager.LayoutParams params = (WindowManager.LayoutParams) mParams;
                    params.windowAnimations = R.style.gift_broadcast_toast_style;
                    // Plain assignment replaces every flag the Toast had set, leaving only these
                    // two.
                    params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set on every call because the reused Toast would otherwise keep the duration from its
        // first creation.
        mToast.setDuration(duration);
        mToast.show();
    }


    /**
     * getDeclaredField searches only the object's own runtime class, not its superclasses, and
     * setAccessible is what allows reading private fields; lookup failures propagate to the catch
     * in showToast.
     */
    private static Object getField(Object object, String name) throws NoSuchFieldException, IllegalAccessException {
        Field field = object.getClass().getDeclaredField(name);
        if (field != null) {
            field.setAccessible(true);
            Object tn = field.get(object);
            return tn;
        }
        return null;
    }

}
