/*
 * Returns hard-coded option lists: feedback categories, report categories and overseas recharge
 * packages, each rebuilt on every call.
 */
package com.lorvofen.liaoba.view.common.utils;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.FeedBackType;
import com.lorvofen.liaoba.bean.Recharge;

import java.util.ArrayList;
import java.util.List;

public class LocalDatasUtils {
    /**
     * Codes 1, 2, 3 and 8 are general feedback; each code is paired with the string resource of
     * the same number.
     */
    public static List<FeedBackType> getFeedBackList() {
        List<FeedBackType> list = new ArrayList<>();
        list.add(new FeedBackType("1", R.string.feed_back_type1));
        list.add(new FeedBackType("2", R.string.feed_back_type2));
        list.add(new FeedBackType("3", R.string.feed_back_type3));
        list.add(new FeedBackType("8", R.string.feed_back_type8));
        return list;
    }

    /**
     * Codes 4 to 7 form the report list, kept apart from general feedback.
     */
    public static List<FeedBackType> getFeedBackReportList() {
        List<FeedBackType> list = new ArrayList<>();
        list.add(new FeedBackType("4", R.string.feed_back_type4));
        list.add(new FeedBackType("5", R.string.feed_back_type5));
        list.add(new FeedBackType("6", R.string.feed_back_type6));
        list.add(new FeedBackType("7", R.string.feed_back_type7));
        return list;
    }

    /**
     * Six packages with ids 1 to 6; the three other values are passed to Recharge as strings,
     * unparsed.
     */
    public static List<Recharge> getAbroadRechargeList() {
        List<Recharge> list = new ArrayList<>();
        list.add(new Recharge("1", "600", "0.99", "420"));
        list.add(new Recharge("2", "6850", "9.99", "4800"));
        list.add(new Recharge("3", "12000", "17.99", "8400"));
        list.add(new Recharge("4", "49800", "74.99", "34800"));
        list.add(new Recharge("5", "205000", "299.99", "143000"));
        list.add(new Recharge("6", "267500", "399.99", "192000"));
        return list;
    }
}
