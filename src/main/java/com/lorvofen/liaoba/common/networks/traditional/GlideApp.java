package com.lorvofen.liaoba.common.networks.traditional;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point of the app's Glide API (written by hand in place of the generated one): the same as
 * Glide.with, typed as GlideRequests.
 */
public final class GlideApp {
    private GlideApp() {
    }

    /**
     * An Activity context ties the loads to that activity's lifecycle.
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
