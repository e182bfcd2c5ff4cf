package com.gartarex.ksbk.baseprojectlib.Util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存（内部和外部 cache 目录）的大小和清除
 */
public class CacheManager {
    private static CacheManager instance;
    private final Context context;

    private CacheManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized CacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new CacheManager(context);
        }
        return instance;
    }

    /**
     * 缓存大小（字节）
     */
    public double getCacheSize() {
        return size(context.getCacheDir()) + size(context.getExternalCacheDir());
    }

    public void clearAllCache() {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long size(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) size += size(f);
        }
        return size;
    }

    /**
     * 删除目录里的内容，目录本身保留
     */
    private static void delete(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) delete(f);
            f.delete();
        }
    }

    /**
     * 字节数格式化为 B / KB / MB / GB / TB
     */
    public static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int i = 0;
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
