package com.lorvofen.liaoba.common.utils;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.base.BaseApplication;
import com.lorvofen.liaoba.common.networks.traditional.GlideApp;

import java.io.File;

/**
 * Image loading with the app's default pictures (shown while loading and when loading fails),
 * and the size and clearing of Glide's caches.
 */
public class GlideUtils {

    public static void showWithDef(Context context, String url, ImageView imageView, @DrawableRes int defRes) {
        GlideApp.with(context).load(url).apply(defOptions(defRes)).into(imageView);
    }

    public static void showWithChatRoomDef(Context context, String url, ImageView imageView) {
        showWithDef(context, url, imageView, R.drawable.default_chat_room);
    }

    public static void showWithAvatarDef(Context context, String url, ImageView imageView) {
        showWithDef(context, url, imageView, R.drawable.default_avatar);
    }

    /**
     * The context's request manager, with the chat-room default picture for all its loads.
     */
    public static RequestManager getRMChatRoomDef(Context context) {
        return GlideApp.with(context).applyDefaultRequestOptions(defOptions(R.drawable.default_chat_room));
    }

    /**
     * The context's request manager, with the default avatar for all its loads.
     */
    public static RequestManager getRMAvatarDef(Context context) {
        return GlideApp.with(context).applyDefaultRequestOptions(defOptions(R.drawable.default_avatar));
    }

    /**
     * Bytes in Glide's disk cache.
     */
    public static double getCacheSizes() {
        return sizeOf(Glide.getPhotoCacheDir(BaseApplication.getInstance()));
    }

    /**
     * Clears the memory cache (call on the main thread) and the disk cache; returns once both
     * are empty.
     */
    public static void clearImageAllCache() {
        Glide glide = Glide.get(BaseApplication.getInstance());
        glide.clearMemory();
        Thread thread = new Thread(glide::clearDiskCache);
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static RequestOptions defOptions(@DrawableRes int defRes) {
        return new RequestOptions().placeholder(defRes).error(defRes);
    }

    private static long sizeOf(File file) {
        if (file == null) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
