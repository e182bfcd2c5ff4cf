package com.gartarex.ksbk.baseprojectlib.NetWork;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * 表单 POST 请求的构造
 */
public class OkHttpBuilder {
    private final OkHttpManger manger;
    private final Map<String, String> params = new LinkedHashMap<>();
    private String url;

    OkHttpBuilder(OkHttpManger manger) {
        this.manger = manger;
    }

    public OkHttpBuilder url(String url) {
        this.url = url;
        return this;
    }

    public OkHttpBuilder addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public OkHttpBuilder addParam(String key, int value) {
        return addParam(key, String.valueOf(value));
    }

    /**
     * 以 application/x-www-form-urlencoded 发送参数（null 值按空串发送）
     */
    public void executeFormPost(OkHttpManger.ResultCallback callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        manger.enqueue(new Request.Builder().url(url).post(body.build()).build(), callback);
    }
}
