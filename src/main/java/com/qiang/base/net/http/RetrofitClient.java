package com.qiang.base.net.http;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A Retrofit (Gson converter, RxJava 1 adapter) over one OkHttp client; builder(Api.class) gives
 * the proxy of an api/ interface.
 */
public class RetrofitClient {

    private final Retrofit retrofit;

    RetrofitClient(String baseUrl, OkHttpClient client) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public <T> T builder(Class<T> apiInterface) {
        return retrofit.create(apiInterface);
    }
}
