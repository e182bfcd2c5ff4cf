package com.gartarex.ksbk.baseprojectlib.NetWork;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp 封装：共用一个 OkHttpClient，结果回调在主线程
 */
public class OkHttpManger {
    private static OkHttpManger instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OkHttpManger() {
    }

    public static synchronized OkHttpManger getInstance() {
        if (instance == null) {
            instance = new OkHttpManger();
        }
        return instance;
    }

    public OkHttpBuilder getBuilder() {
        return new OkHttpBuilder(this);
    }

    /**
     * 异步发送；非 2xx 和网络错误走 onFailure，其余把正文交给 onSuccess
     */
    void enqueue(Request request, final ResultCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(call, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code() + " " + response.message()));
                    return;
                }
                final String data = response.body().string();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(data);
                    }
                });
            }
        });
    }

    /**
     * 请求结果回调（主线程）
     */
    public static abstract class ResultCallback {
        public abstract void onFailure(Call call, Exception e);

        public abstract void onSuccess(String data);
    }
}
