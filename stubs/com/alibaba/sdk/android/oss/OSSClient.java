// Stand-in for the Aliyun OSS SDK (not the real library, which signs requests to fixed https
// endpoints with credentials from an https STS service, neither of which can be had). An upload
// is sent as a plain HTTP PUT of the file's bytes to http://<bucket>.<endpoint host>/<object>,
// which the JVM's http.proxyHost/http.proxyPort send to the local stand-in server; that server
// keeps the bytes under the object path and serves them back by path. Without a proxy set the
// upload fails at once (nothing leaves the machine). It runs on a background thread; the callback
// is posted to the main looper. No credentials are fetched.
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OSSClient implements OSS {
    private final String endpointHost;
    private final OkHttpClient http;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration conf) {
        endpointHost = Uri.parse(endpoint).getHost();
        http = new OkHttpClient.Builder()
                .connectTimeout(conf.connectionTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(conf.socketTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(conf.socketTimeout, TimeUnit.MILLISECONDS).build();
    }

    @Override
    public void asyncPutObject(PutObjectRequest request, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ClientException clientError = null;
            ServiceException serviceError = null;
            if (System.getProperty("http.proxyHost") == null) {
                clientError = new ClientException("stand-in: no local storage server (http.proxyHost unset)", null);
            } else {
                String url = "http://" + request.getBucketName() + "." + endpointHost + "/" + request.getObjectKey();
                Request put = new Request.Builder().url(url)
                        .put(RequestBody.create(MediaType.parse("application/octet-stream"), new File(request.getUploadFilePath()))).build();
                try (Response response = http.newCall(put).execute()) {
                    if (!response.isSuccessful()) serviceError = new ServiceException(response.code(), response.message());
                } catch (Exception e) {
                    clientError = new ClientException(e.getMessage(), e);
                }
            }
            ClientException ce = clientError;
            ServiceException se = serviceError;
            main.post(() -> {
                if (ce == null && se == null) callback.onSuccess(request, new PutObjectResult());
                else callback.onFailure(request, ce, se);
            });
        }, "oss-put").start();
    }
}
