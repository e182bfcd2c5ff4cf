/*
 * Plays Rebound spring animations on views: tab and gift pops, a login-icon rise, slide-and-fade
 * entries and a broadcast text fade. Every method makes a new spring system and attaches a
 * listener that copies the spring's value onto a view property each frame. It then sets the start
 * value and the end value, which starts the motion. SpringConfig takes tension and then friction,
 * so lower friction gives more overshoot. Nothing is kept between calls, so overlapping calls on
 * one view each drive it until their springs settle.
 */
package com.lorvofen.liaoba.view.common.utils;

import android.view.View;
import android.widget.ImageView;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringChain;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.lorvofen.liaoba.common.base.BaseApplication;
import com.lorvofen.liaoba.common.utils.ScreenUtil;
import com.lorvofen.liaoba.common.utils.Util;

import java.util.List;

public class ReboundUtils {

    /**
     * 底部Tab切换动画
     */
    public static void HomeTabSelected(final View view) {
        Spring spring = SpringSystem.create().createSpring();
        // Tension 100 with friction 12 lets the scale pass 1 and bounce back before it settles.
        spring.setSpringConfig(new SpringConfig(100, 12));
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float scale = (float) spring.getCurrentValue();
                if (view != null) {
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                }
            }
        });
        // The start value is set before the end value; otherwise the spring would animate from its
        // default of 0.
        spring.setCurrentValue(0.7f);
        spring.setEndValue(1f);
    }

    /**
     * 登录方式显示动效
     */
    public static void LoginTypeEnter(final List<ImageView> views) {
        // -230 dp converts to a negative pixel offset, which moves each icon up from its laid-out
        // place.
        int height = -230;
        final int animHeight = ScreenUtil.dp2px(BaseApplication.getInstance(), height);
        // The main spring uses tension 40 and friction 5; the attached springs use tension 70 and
        // friction 10, so the followers trail the lead spring.
        SpringChain springChain = SpringChain.create(40, 5, 70, 10);
        for (int i = 0; i < views.size(); i++) {
            final int finalI = i;
            // One spring is added per view in list order; a null entry skips its updates but still
            // holds its slot.
            springChain.addSpring(new SimpleSpringListener() {
                @Override
                public void onSpringUpdate(Spring spring) {
                    if (views.get(finalI) != null) {
                        views.get(finalI).setTranslationY((float) spring.getCurrentValue());
                    }
                }
            });
        }

        // All springs are reset to a translation of 0, so each icon starts from its own layout
        // position.
        for (Spring spring : springChain.getAllSprings()) {
            if (spring != null) {
                spring.setCurrentValue(0);
            }
        }
        // Only index 0 gets an end value; the chain pulls the other springs after it one by one,
        // so the icons rise in list order.
        springChain.setControlSpringIndex(0).getControlSpring().setEndValue(animHeight);
    }

    /**
     * 秀场礼物选中动画
     */

    public static void giftSelect(final View view) {
        Spring spring = SpringSystem.create().createSpring();
        // Same spring as the tab animation but starting from 0.5, which gives a larger pop.
        spring.setSpringConfig(new SpringConfig(100, 12));
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float scale = (float) spring.getCurrentValue();
                if (view != null) {
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                }
            }
        });
        spring.setCurrentValue(0.5f);
        spring.setEndValue(1f);
    }

    /**
     * 秀场礼物连击动画
     * @param view
     */
    public static void giftCombo(final View view){
        Spring spring = SpringSystem.create().createSpring();
        spring.setSpringConfig(new SpringConfig(100, 12));
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float scale = (float) spring.getCurrentValue();
                if (view != null) {
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                }
            }
        });
        // Starts enlarged at 1.5 and shrinks back to normal size.
        spring.setCurrentValue(1.5f);
        spring.setEndValue(1f);
    }

    /**
     * 秀场礼物平移动画
     *
     * @param view
     */
    public static void giftTranslation(final View view) {
        // The offset is 200 dp, negated for left-to-right layouts, so the view moves toward the
        // start edge; RTL layouts use +200.
        int offsetX = Util.isRtl() ? 200 : -200;
        final int animWidthOffset = ScreenUtil.dp2px(BaseApplication.getInstance(), offsetX);

        SpringSystem mSpringSystem = SpringSystem.create();
        //Translation
        Spring spring = mSpringSystem.createSpring();
        // Friction 30 against tension 100 damps the slide, so it settles without bounce.
        spring.setSpringConfig(new SpringConfig(100, 30));
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float translationX = (float) spring.getCurrentValue();
                if (view != null) {
                    view.setTranslationX(translationX);
                }
            }
        });
        spring.setCurrentValue(0);
        spring.setEndValue(animWidthOffset);

        //Alpha
        Spring spring2 = mSpringSystem.createSpring();
        // Alpha uses tension 50, so the fade runs slower than the slide, and its heavy damping
        // keeps alpha from passing 1; the value named translationX here is the alpha.
        spring2.setSpringConfig(new SpringConfig(50, 30));
        spring2.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float translationX = (float) spring.getCurrentValue();
                if (view != null) {
                    view.setAlpha(translationX);
                }
            }
        });
        spring2.setCurrentValue(0f);
        spring2.setEndValue(1f);
    }

    /**
     * 秀场 带用户进入房间平移动画
     *
     * @param view
     */
    public static void enterRoomTranslation(final View view) {
        // Same slide and fade as giftTranslation: the view moves 200 dp toward the start edge
        // while alpha rises from 0 to 1.
        int offsetX = Util.isRtl() ? 200 : -200;
        final int animWidthOffset = ScreenUtil.dp2px(BaseApplication.getInstance(), offsetX);

        SpringSystem mSpringSystem = SpringSystem.create();
        //Translation
        Spring spring = mSpringSystem.createSpring();
        spring.setSpringConfig(new SpringConfig(100, 30));
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float translationX = (float) spring.getCurrentValue();
                if (view != null) {
                    view.setTranslationX(translationX);
                }
            }
        });
        spring.setCurrentValue(0);
        spring.setEndValue(animWidthOffset);

        //Alpha
        Spring spring2 = mSpringSystem.createSpring();
        spring2.setSpringConfig(new SpringConfig(50, 30));
        spring2.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float translationX = (float) spring.getCurrentValue();
                if (view != null) {
                    view.setAlpha(translationX);
                }
            }
        });
        spring2.setCurrentValue(0f);
        spring2.setEndValue(1f);
    }

    /**
     * 公屏礼物文字动画
     *
     * @param view
     */
    public static void giftBroadcastText(final View view) {
        SpringSystem mSpringSystem = SpringSystem.create();
        //Alpha
        Spring spring2 = mSpringSystem.createSpring();
        // Tension 50 with friction 50 gives a slow fade-in; the variable named translationX holds
        // the alpha.
        spring2.setSpringConfig(new SpringConfig(50, 50));
        spring2.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float translationX = (float) spring.getCurrentValue();
                if (view != null) {
                    view.setAlpha(translationX);
                }
            }
        });
        spring2.setCurrentValue(0f);
        spring2.setEndValue(1f);

        //Scale
        Spring spring = mSpringSystem.createSpring();
        // A softer scale spring, tension 40 and friction 15, grows the text from half size without
        // overshoot while the fade runs.
        spring.setSpringConfig(new SpringConfig(40, 15));
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float scale = (float) spring.getCurrentValue();
                if (view != null) {
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                }
            }
        });
        spring.setCurrentValue(0.5f);
        spring.setEndValue(1f);

    }

}
