/*
 * Keeps one static configuration and one lazily built static instance, both read and replaced
 * under synchronized methods. Each instance builds Retrofit clients over the same timeouts: one
 * without a cache and, when the configuration enables disk caching, one with a 10 MB OkHttp cache;
 * otherwise both fields hold the same client. The loadDiskCache flag on the shared instance picks
 * which one getRetrofitClient returns.
 */
package com.qiang.base.net.http;

import android.content.Context;

import com.qiang.base.net.config.NetWorkConfiguration;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Entry to the Retrofit APIs:
 * {@code HttpUtils.getInstance(ctx).setLoadDiskCache(b).getRetrofitClient().builder(XxxApi.class)}.
 * setConFiguration (Util.initOKHttptils) must run first; calling it again (e.g. with another
 * host) replaces the configuration for the requests built after it.
 */
public class HttpUtils {

    private static NetWorkConfiguration configuration;
    private static HttpUtils instance;

    private final RetrofitClient client;
    private final RetrofitClient noCacheClient;
    /**
     * Shared by every caller of the single instance; it stays as last set until someone changes
     * it.
     */
    private boolean loadDiskCache;

    private HttpUtils(NetWorkConfiguration configuration) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS);
        // Built before the cache is added to the builder, so this client never caches.
        OkHttpClient plain = builder.build();
        noCacheClient = new RetrofitClient(configuration.getBaseUrl(), plain);
        // 10 * 1024 * 1024 bytes is 10 MB, stored under http_cache in the app cache directory.
        client = configuration.useDiskCache()
                ? new RetrofitClient(configuration.getBaseUrl(), builder
                .cache(new Cache(new File(configuration.getContext().getCacheDir(), "http_cache"), 10 * 1024 * 1024)).build())
                : noCacheClient;
    }

    public static synchronized void setConFiguration(NetWorkConfiguration netWorkConfiguration) {
        configuration = netWorkConfiguration;
        // Dropping the instance makes the next getInstance build clients from the new
        // configuration; clients already taken from the old instance keep the old base URL.
        instance = null;
    }

    public static Context getContext() {
        return configuration.getContext();
    }

    public static synchronized HttpUtils getInstance(Context context) {
        if (instance == null) {
            if (configuration == null) {
                throw new IllegalStateException("HttpUtils.setConFiguration has not been called");
            }
            instance = new HttpUtils(configuration);
        }
        return instance;
    }

    /**
     * Whether the request built next may use the OkHttp disk cache.
     */
    public HttpUtils setLoadDiskCache(boolean loadDiskCache) {
        this.loadDiskCache = loadDiskCache;
        return this;
    }

    public RetrofitClient getRetrofitClient() {
        // For example, setLoadDiskCache(true) on a configuration without disk caching still gives
        // the uncached client, because both fields are the same.
        return loadDiskCache ? client : noCacheClient;
    }
}
