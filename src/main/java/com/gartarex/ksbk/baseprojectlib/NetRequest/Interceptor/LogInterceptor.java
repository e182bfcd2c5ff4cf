/*
 * Logs each request and its response through LogUtil.v as one text block. The block holds the URL,
 * every header, the request body, the status line with the elapsed time, and the response body
 * formatted by LogUtil.jsonToLog. The same request object is passed on and the same response
 * object is returned, so this interceptor only observes the traffic.
 */
package com.gartarex.ksbk.baseprojectlib.NetRequest.Interceptor;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 日志拦截器
 */
public class LogInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        StringBuilder sb = new StringBuilder();
        sb.append(request.url().toString()).append("\n");
        Headers headers = request.headers(); //请求头
        for (int i = 0; i < headers.size(); i++) {
            sb.append(headers.name(i) + ":" + headers.value(i) + "    ");
        }
        sb.append("\n");
        RequestBody requestBody = request.body();
        Buffer buf = new Buffer();
        // Copies the body into a separate buffer for logging; a request without a body leaves
        // it empty.
        if (requestBody != null) {
            requestBody.writeTo(buf);
        }
        Charset charset = UTF8;
        MediaType contentType = requestBody != null ? requestBody.contentType() : null;
        //获取字符集编码
        if (contentType != null) {
            // The charset named by the content type is used, and UTF-8 is the fallback when the
            // type names none.
            charset = contentType.charset(UTF8);
            sb.append("contentType : " + charset).append("\n");
        }
        // Draining buf here leaves the request body untouched because buf is a copy; a request
        // without a body logs an empty line.
        sb.append(buf.readString(charset)).append("\n");
        sb.append("Result: " + "\n");
        long startNs = System.nanoTime();
        okhttp3.Response response = chain.proceed(request);
        // The elapsed time covers only the rest of the chain, network included, and not the
        // logging work done above.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        sb.append("<-- " + response.code() + ' ' + response.message() + "  (" + tookMs + "ms)" + "\n");
        //获取响应体
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        //获取全部主体大小
        source.request(Long.MAX_VALUE);
        //获取缓存冲区内容
        buf = source.buffer();
        charset = UTF8;
        //获取字符集编码
        contentType = responseBody.contentType();
        if (contentType != null) {
            try {
                charset = contentType.charset(UTF8);
            } catch (UnsupportedCharsetException e) {
                // Logs what was gathered and returns without the response body.
                sb.append("Couldn't decode the response body; charset is likely malformed.");
                LogUtil.v(sb.toString());
                return response;
            }
        }
        // Reading from a clone leaves the response buffer full, so the caller can still read the
        // body that this interceptor has already loaded into memory.
        LogUtil.v(sb.append(LogUtil.jsonToLog(buf.clone().readString(charset))).toString());
        return response;
    }

}
