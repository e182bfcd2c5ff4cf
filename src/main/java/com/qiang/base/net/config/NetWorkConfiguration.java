package com.qiang.base.net.config;

import android.content.Context;

/**
 * Settings for HttpUtils: the base URL of every Retrofit API and the cache switches. An OkHttp
 * disk cache is used when both isCache and isDiskCache are on. OkHttp keeps no memory cache, so
 * isMemoryCache is only recorded.
 */
public class NetWorkConfiguration {

    private final Context context;
    private String baseUrl;
    private boolean cache;
    private boolean diskCache;
    private boolean memoryCache;

    public NetWorkConfiguration(Context context) {
        this.context = context;
    }

    public NetWorkConfiguration baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public NetWorkConfiguration isCache(boolean cache) {
        this.cache = cache;
        return this;
    }

    public NetWorkConfiguration isDiskCache(boolean diskCache) {
        this.diskCache = diskCache;
        return this;
    }

    public NetWorkConfiguration isMemoryCache(boolean memoryCache) {
        this.memoryCache = memoryCache;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public boolean useDiskCache() {
        return cache && diskCache;
    }
}
