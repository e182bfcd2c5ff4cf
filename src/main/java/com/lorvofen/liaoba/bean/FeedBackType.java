/*
 * A feedback category holding an id and a display title. The title is either resolved from a
 * string resource in the constructor or filled from JSON, where the key complain_text maps to it.
 * getComplainText ignores the stored title and looks up a localized string from the id.
 */
package com.lorvofen.liaoba.bean;

import android.support.annotation.StringRes;

import com.google.gson.annotations.SerializedName;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.utils.Util;

public class FeedBackType {

    private String id;

    @SerializedName("complain_text")
    private String title;

    /**
     * Resolves the title at once through Util.getString, so the text is fixed when the object is
     * built.
     */
    public FeedBackType(String id, @StringRes int titleRes) {
        this.id = id;
        this.title = Util.getString(titleRes);
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Only ids "1" through "8" map to text. A null id, any other id, or a padded id such as " 1"
     * leaves titleRes at 0, and the method returns "".
     */
    public String getComplainText() {
        if (id == null) {
            return "";
        }
        int titleRes = 0;
        switch (id) {
            case "1":
                titleRes = R.string.feed_back_type1;
                break;
            case "2":
                titleRes = R.string.feed_back_type2;
                break;
            case "3":
                titleRes = R.string.feed_back_type3;
                break;
            case "4":
                titleRes = R.string.feed_back_type4;
                break;
            case "5":
                titleRes = R.string.feed_back_type5;
                break;
            case "6":
                titleRes = R.string.feed_back_type6;
                break;
            case "7":
                titleRes = R.string.feed_back_type7;
                break;
            case "8":
                titleRes = R.string.feed_back_type8;
                break;
        }
        // Zero marks "no match" because the switch has no default branch.
        if (titleRes == 0) {
            return "";
        }
        return Util.getString(titleRes);
    }
}
