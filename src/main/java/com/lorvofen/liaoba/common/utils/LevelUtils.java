/*
 * Maps wealth, charm and activity scores to levels 0 to 36, and shows those levels as inline icons
 * in a TextView. Each kind has a threshold table and an icon table that share the same index, and
 * index 0 means no level and no icon. A score goes through a get…Level scan to become a level. The
 * clamped get…LevelIcon lookup turns the level into a drawable, and the …sp builder wraps that
 * drawable in a one-character image span. setUserLevel and setUserLevelWealthAndCharmLevel join
 * these spans into one label.
 */
package com.lorvofen.liaoba.common.utils;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.base.BaseApplication;

public class LevelUtils {
    /**
     * Icon for each wealth level, indexed by level: entry 0 is 0 so level 0 has no icon, and
     * entries 1 to 36 are the badge drawables, 37 entries to line up with WEALTH_LEVEL_VALUE.
     */
    @DrawableRes
    public static int[] WEALTH_LEVEL_ICON = {0,
            R.drawable.wealth_level1,
            R.drawable.wealth_level2,
            R.drawable.wealth_level3,
            R.drawable.wealth_level4,
            R.drawable.wealth_level5,
            R.drawable.wealth_level6,
            R.drawable.wealth_level7,
            R.drawable.wealth_level8,
            R.drawable.wealth_level9,
            R.drawable.wealth_level10,
            R.drawable.wealth_level11,
            R.drawable.wealth_level12,
            R.drawable.wealth_level13,
            R.drawable.wealth_level14,
            R.drawable.wealth_level15,
            R.drawable.wealth_level16,
            R.drawable.wealth_level17,
            R.drawable.wealth_level18,
            R.drawable.wealth_level19,
            R.drawable.wealth_level20,
            R.drawable.wealth_level21,
            R.drawable.wealth_level22,
            R.drawable.wealth_level23,
            R.drawable.wealth_level24,
            R.drawable.wealth_level25,
            R.drawable.wealth_level26,
            R.drawable.wealth_level27,
            R.drawable.wealth_level28,
            R.drawable.wealth_level29,
            R.drawable.wealth_level30,
            R.drawable.wealth_level31,
            R.drawable.wealth_level32,
            R.drawable.wealth_level33,
            R.drawable.wealth_level34,
            R.drawable.wealth_level35,
            R.drawable.wealth_level36};
    /**
     * Minimum wealth value for each level, ascending and indexed like WEALTH_LEVEL_ICON; level i
     * is reached once the value is at least entry i, so 2000 is level 1 and 500000000 or more is
     * level 36.
     */
    public static long[] WEALTH_LEVEL_VALUE = {0, 2000, 5000, 10000, 20000, 30000, 50000, 80000,
            100000, 150000, 200000, 250000, 300000, 400000, 500000, 600000, 800000, 1000000,
            1500000, 2000000, 4000000, 6000000, 8000000, 10000000, 20000000, 50000000, 80000000,
            100000000, 120000000, 150000000, 200000000, 250000000, 300000000, 350000000,
            400000000, 450000000, 500000000};


    /**
     * Turns a raw wealth value into a level from 0 to 36 by finding the highest threshold the
     * value meets.
     */
    public static int getWealthLevel(double value) {
        int level = 0;
        // Scanning from the top makes the first match the answer; e.g. 25000 fails every entry
        // down to index 5 (30000) and stops at index 4 (20000), giving level 4. Index 0 is never
        // tested, so anything under 2000, including negatives and NaN, stays 0.
        for (int i = WEALTH_LEVEL_VALUE.length - 1; i > 0; i--) {
            if (value >= WEALTH_LEVEL_VALUE[i]) {
                level = i;
                break;
            }
        }
        return level;
    }

    /**
     * Returns the drawable for a wealth level, or 0 for level 0; the level is clamped to 0..36
     * first, so any int gives a valid index.
     */
    @DrawableRes
    public static int getWealthLevelIcon(int wealthLevel) {
        if (wealthLevel > 36) {
            wealthLevel = 36;
        }
        if (wealthLevel < 0) {
            wealthLevel = 0;
        }
        return WEALTH_LEVEL_ICON[wealthLevel];
    }

    /**
     * Builds a one-character span that draws the wealth icon in place of a space, or an empty
     * string when the level has no icon (0 or below), so callers can append the result directly.
     */
    public static SpannableString getWealthLevelsp(int wealthLevel) {
        SpannableString spannableString;
        int id = getWealthLevelIcon(wealthLevel);
        // Only level 0 maps to a 0 id, so this check is how an unranked level is detected.
        if(id > 0) {
            spannableString = new SpannableString(" ");
            Drawable bitmapDrawable = CompatUtil.getDrawable(BaseApplication.getInstance(),id);
            // Shrinks the icon to 85% of its intrinsic size, truncated to whole pixels; a 48x48
            // drawable becomes 40x40 (40.8 truncated).
            bitmapDrawable.setBounds(0, 0, (int) (bitmapDrawable.getMinimumWidth() * 0.85), (int) (bitmapDrawable.getMinimumHeight() * 0.85));
            // The ImageSpan covers the single space at 0..1, so the text shows the image instead
            // of the blank.
            spannableString.setSpan(new ImageSpan(bitmapDrawable), 0, 1, 1);
        }else {
            spannableString = new SpannableString("");
        }
        return spannableString;
    }

    /**
     * Charm thresholds, holding the same numbers as WEALTH_LEVEL_VALUE and indexed by charm level
     * 0 to 36.
     */
    public static long[] CHARM_LEVEL_VALUE = {0, 2000, 5000, 10000, 20000, 30000, 50000, 80000,
            100000, 150000, 200000, 250000, 300000, 400000, 500000, 600000, 800000, 1000000,
            1500000, 2000000, 4000000, 6000000, 8000000, 10000000, 20000000, 50000000, 80000000,
            100000000, 120000000, 150000000, 200000000, 250000000, 300000000, 350000000,
            400000000, 450000000, 500000000};
    /**
     * Charm badge drawables by level, with entry 0 as 0 for no icon.
     */
    @DrawableRes
    public static int[] CHARM_LEVEL_ICON = {0, R.drawable.charm_level1, R.drawable.charm_level2,
            R.drawable.charm_level3, R.drawable.charm_level4, R.drawable.charm_level5,
            R.drawable.charm_level6, R.drawable.charm_level7, R.drawable.charm_level8,
            R.drawable.charm_level9, R.drawable.charm_level10, R.drawable.charm_level11,
            R.drawable.charm_level12, R.drawable.charm_level13, R.drawable.charm_level14,
            R.drawable.charm_level15, R.drawable.charm_level16, R.drawable.charm_level17,
            R.drawable.charm_level18, R.drawable.charm_level19, R.drawable.charm_level20,
            R.drawable.charm_level21, R.drawable.charm_level22, R.drawable.charm_level23,
            R.drawable.charm_level24, R.drawable.charm_level25, R.drawable.charm_level26,
            R.drawable.charm_level27, R.drawable.charm_level28, R.drawable.charm_level29,
            R.drawable.charm_level30, R.drawable.charm_level31, R.drawable.charm_level32,
            R.drawable.charm_level33, R.drawable.charm_level34, R.drawable.charm_level35,
            R.drawable.charm_level36};


    /**
     * Same top-down threshold scan as getWealthLevel, run against CHARM_LEVEL_VALUE; values below
     * 2000 give 0.
     */
    public static int getCharmLevel(double value) {
        int level = 0;
        for (int i = CHARM_LEVEL_VALUE.length - 1; i > 0; i--) {
            if (value >= CHARM_LEVEL_VALUE[i]) {
                level = i;
                break;
            }
        }
        return level;
    }

    /**
     * Clamps the charm level to 0..36 before indexing CHARM_LEVEL_ICON; level 0 yields 0.
     */
    @DrawableRes
    public static int getCharmLevelIcon(int charmLevel) {
        if (charmLevel > 36) {
            charmLevel = 36;
        }
        if (charmLevel < 0) {
            charmLevel = 0;
        }
        return CHARM_LEVEL_ICON[charmLevel];
    }

    /**
     * Charm counterpart of getWealthLevelsp: an 85%-scaled icon span over one space, or an empty
     * string for level 0 or below.
     */
    public static SpannableString getCharmLevelsp(int charmLevel) {
        SpannableString spannableString;
        int id = getCharmLevelIcon(charmLevel);
        if(id > 0) {
            spannableString = new SpannableString(" ");
            Drawable bitmapDrawable = CompatUtil.getDrawable(BaseApplication.getInstance(),id);
            bitmapDrawable.setBounds(0, 0, (int) (bitmapDrawable.getMinimumWidth() * 0.85), (int) (bitmapDrawable.getMinimumHeight() * 0.85));
            spannableString.setSpan(new ImageSpan(bitmapDrawable), 0, 1, 1);
        }else {
            spannableString = new SpannableString("");
        }
        return spannableString;
    }

    /**
     * Activity badge drawables by level; entry 0 is 0, so level 0 draws nothing.
     */
    @DrawableRes
    public static int[] ACTIVE_LEVEL_ICON = {0, R.drawable.active_level1, R.drawable.active_level2,
            R.drawable.active_level3, R.drawable.active_level4, R.drawable.active_level5,
            R.drawable.active_level6, R.drawable.active_level7, R.drawable.active_level8,
            R.drawable.active_level9, R.drawable.active_level10, R.drawable.active_level11,
            R.drawable.active_level12, R.drawable.active_level13, R.drawable.active_level14,
            R.drawable.active_level15, R.drawable.active_level16, R.drawable.active_level17,
            R.drawable.active_level18, R.drawable.active_level19, R.drawable.active_level20,
            R.drawable.active_level21, R.drawable.active_level22, R.drawable.active_level23,
            R.drawable.active_level24, R.drawable.active_level25, R.drawable.active_level26,
            R.drawable.active_level27, R.drawable.active_level28, R.drawable.active_level29,
            R.drawable.active_level30, R.drawable.active_level31, R.drawable.active_level32,
            R.drawable.active_level33, R.drawable.active_level34, R.drawable.active_level35,
            R.drawable.active_level36};
    /**
     * Activity thresholds follow 40·i² + 50·i, so the gap between levels grows by 80 each time:
     * 90, then +170 to 260, +250 to 510, up to 53640 for level 36.
     */
    public static long[] ACTIVE_LEVE_VALUE = {0, 90, 260, 510, 840, 1250, 1740, 2310, 2960, 3690,
            4500, 5390, 6360, 7410, 8540, 9750, 11040, 12410, 13860, 15390, 17000, 18690, 20460,
            22310, 24240, 26250, 28340, 30510, 32760, 35090, 37500, 39990, 42560, 45210, 47940,
            50750, 53640};

    /**
     * Returns the activity level 0..36 for a value by the same highest-met-threshold scan; e.g.
     * 1000 meets 840 but not 1250, giving level 4.
     */
    public static int getActiveLevel(double value) {
        int level = 0;
        for (int i = ACTIVE_LEVE_VALUE.length - 1; i > 0; i--) {
            if (value >= ACTIVE_LEVE_VALUE[i]) {
                level = i;
                break;
            }
        }
        return level;
    }

    /**
     * Clamps the activity level into 0..36 and returns its drawable, or 0 for level 0.
     */
    @DrawableRes
    public static int getActiveLevelIcon(int activeLevel) {
        if (activeLevel > 36) {
            activeLevel = 36;
        }
        if (activeLevel < 0) {
            activeLevel = 0;
        }
        return ACTIVE_LEVEL_ICON[activeLevel];
    }


    /**
     * Activity counterpart of getWealthLevelsp, with the same 85% scaling and an empty result for
     * an unranked level.
     */
    public static SpannableString getActiveLevelsp(int activeLevel) {
        SpannableString spannableString;
        int id = getActiveLevelIcon(activeLevel);
        if(id > 0) {
            spannableString = new SpannableString(" ");
            Drawable bitmapDrawable = CompatUtil.getDrawable(BaseApplication.getInstance(),id);
            bitmapDrawable.setBounds(0, 0, (int) (bitmapDrawable.getMinimumWidth() * 0.85), (int) (bitmapDrawable.getMinimumHeight() * 0.85));
            spannableString.setSpan(new ImageSpan(bitmapDrawable), 0, 1, 1);
        }else {
            spannableString = new SpannableString("");
        }
        return spannableString;
    }


    /**
     * Replaces the TextView's text with a leading space followed by the wealth, charm and activity
     * icons in that order, skipping any level of 0 or less; levels above 36 show the level-36
     * icon.
     */
    public static void setUserLevel(TextView txt_level, int wealthLevel, int charmLevel,
                                    int activeLevel) {
        // The builder starts with one space, so with no icons the view shows a single blank rather
        // than empty text.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(" ");
        if (wealthLevel > 0) {
            spannableStringBuilder.append(LevelUtils.getWealthLevelsp(wealthLevel));
        }
        if (charmLevel > 0) {
            spannableStringBuilder.append(LevelUtils.getCharmLevelsp(charmLevel));
        }
        if (activeLevel > 0) {
            spannableStringBuilder.append(LevelUtils.getActiveLevelsp(activeLevel));
        }
        txt_level.setText(spannableStringBuilder);
    }

    /**
     * Same as setUserLevel but without the activity icon.
     */
    public static void setUserLevelWealthAndCharmLevel(TextView txt_level, int wealthLevel,
                                                       int charmLevel) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(" ");
        if (wealthLevel > 0) {
            spannableStringBuilder.append(LevelUtils.getWealthLevelsp(wealthLevel));
        }
        if (charmLevel > 0) {
            spannableStringBuilder.append(LevelUtils.getCharmLevelsp(charmLevel));
        }
        txt_level.setText(spannableStringBuilder);
    }

    /**
     * Allows sending pictures when any one of the three levels returned by Util is 5 or higher;
     * only when all three are below 5 does it return false.
     */
    public static boolean hadAuthToSendPicture() {
        if (Util.getWealthLevel() >= 5 || Util.getCharmLevel() >= 5 || Util.getActiveLevel() >= 5) {
            return true;
        } else {
            return false;
        }

    }


}
