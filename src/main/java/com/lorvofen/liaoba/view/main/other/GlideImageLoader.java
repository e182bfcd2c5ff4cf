/*
 * Supplies the banner's image loader: every image the banner asks for is loaded by Glide into its
 * ImageView. The request is tied to the application context, not the context passed in.
 */
package com.lorvofen.liaoba.view.main.other;

import android.content.Context;
import android.widget.ImageView;

import com.lorvofen.liaoba.common.base.BaseApplication;
import com.lorvofen.liaoba.common.networks.traditional.GlideApp;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideApp.with(BaseApplication.getInstance()).load(path).into(imageView);
    }

}
