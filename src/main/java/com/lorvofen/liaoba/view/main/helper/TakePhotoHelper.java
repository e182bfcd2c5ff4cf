/*
 * Wraps a TakePhoto instance to start camera capture into a new cache file, or to start gallery
 * picking.
 */
package com.lorvofen.liaoba.view.main.helper;

import android.net.Uri;

import com.lorvofen.liaoba.common.base.BaseApplication;

import org.devio.takephoto.app.TakePhoto;

import java.io.File;

/**
 * 拍照 / 从相册选图
 */
public class TakePhotoHelper {

    private final TakePhoto takePhoto;

    public TakePhotoHelper(TakePhoto takePhoto) {
        this.takePhoto = takePhoto;
    }

    public void photoGraph() {
        // The millisecond timestamp gives each capture its own file name in the app cache
        // directory, as in photo_<millis>.jpg.
        File file = new File(BaseApplication.getInstance().getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        takePhoto.onPickFromCapture(Uri.fromFile(file));
    }

    public void getPhoto(int limit) {
        takePhoto.onPickFromGallery();
    }

    public void getPhotoNoCropAspect(int limit) {
        takePhoto.onPickFromGallery();
    }
}
