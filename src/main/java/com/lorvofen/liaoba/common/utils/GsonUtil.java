package com.lorvofen.liaoba.common.utils;

import com.google.gson.Gson;

/**
 * One Gson for the whole app (Gson is thread-safe).
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }
}
