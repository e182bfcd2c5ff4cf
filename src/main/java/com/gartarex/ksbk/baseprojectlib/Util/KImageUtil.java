package com.gartarex.ksbk.baseprojectlib.Util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.net.URLConnection;

/**
 * 图片压缩工具
 */
public final class KImageUtil {
    private KImageUtil() {
    }

    /**
     * 缩放到 width x height 以内（保持比例）
     */
    public static Bitmap compressImageScale(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bmp = BitmapFactory.decodeFile(path, options);
        if (bmp == null) return null;
        float r = Math.min((float) width / bmp.getWidth(), (float) height / bmp.getHeight());
        if (r >= 1) return bmp;
        return Bitmap.createScaledBitmap(bmp, Math.round(bmp.getWidth() * r), Math.round(bmp.getHeight() * r), true);
    }

    public static Bitmap toBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * JPEG 质量压缩
     */
    public static ByteArrayOutputStream compressImageQuality(Bitmap bitmap, int quality) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        return baos;
    }

    public static String guessMimeType(String path) {
        String type = URLConnection.getFileNameMap().getContentTypeFor(path);
        return type == null ? "application/octet-stream" : type;
    }
}
