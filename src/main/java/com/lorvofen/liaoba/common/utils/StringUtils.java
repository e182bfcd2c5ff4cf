/*
 * Small string helpers that turn an image path into a full URL, test text for null or empty, and
 * map a numeric sex code to a localized label.
 */
package com.lorvofen.liaoba.common.utils;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.api.NetWorkApi;

public class StringUtils {
    public static String getFullImage(String avatar) {
        if (avatar == null) {
            return "";
        }
        // Anything starting with "http", https included, is returned unchanged; e.g. "a/b.jpg"
        // becomes baseUrl + "/a/b.jpg".
        if (avatar.startsWith("http")) {
            return avatar;
        } else {
            return NetWorkApi.baseUrl + '/' + avatar;
        }
    }

    public static boolean isEmpty(String content) {
        if (content == null) {
            return true;
        }
        if (content.isEmpty()) {
            return true;
        }
        return false;

    }

    public static String getSex(String sex) {
        int isex;
        // Null or empty counts as code 0; other non-numeric text such as "m" makes Integer.valueOf
        // throw NumberFormatException.
        if(sex == null||sex.isEmpty()){
            isex = Integer.valueOf("0");
        }else {
            isex = Integer.valueOf(sex);
        }
        // Codes 1 and 2 each select their own string, and 0 and every other code fall back to
        // sexSecret.
        if (isex == 1) {
            return Util.getString(R.string.sexMan);
        } else if (isex == 2) {
            return Util.getString(R.string.sexMen);
        }else {
            return Util.getString(R.string.sexSecret);
        }
    }
}
