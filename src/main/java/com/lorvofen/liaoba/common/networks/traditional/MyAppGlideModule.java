package com.lorvofen.liaoba.common.networks.traditional;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module. GlideApp, GlideRequests, GlideRequest and GlideOptions in this package
 * are the API Glide's annotation processor makes from it; here they are written by hand, as is
 * com.bumptech.glide.GeneratedAppGlideModuleImpl, which makes Glide hand out GlideRequests.
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

    /**
     * No Glide modules are declared in manifests.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
