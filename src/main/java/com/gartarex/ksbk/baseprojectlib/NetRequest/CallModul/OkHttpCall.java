/*
 * Turns a prepared CallBuilder into an OkHttp request and runs it either blocking or through
 * OkHttp's asynchronous dispatcher. The result is mapped into this package's Response. The
 * okhttp3.Call is created lazily on the first execute or enqueue and reused afterwards. The
 * executed and canceled flags record what has been done to this instance.
 */
package com.gartarex.ksbk.baseprojectlib.NetRequest.CallModul;

import android.support.annotation.NonNull;

import com.gartarex.ksbk.baseprojectlib.NetRequest.ConverterModul.ConverterFactory;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.ResponseBody;

public class OkHttpCall implements Call<ResponseBody> {
    private CallBuilder callBuilder;
    private boolean canceled = false;
    private boolean executed = false;
    /**
     * Created on the first execute or enqueue, so cancel() does nothing before then.
     */
    private okhttp3.Call mCall;

    public OkHttpCall(CallBuilder callBuilder) {
        this.callBuilder = callBuilder;
    }

    public static class CallBuilder {
        ConverterFactory.RequestConverter requestClass;
        Object[] args;
        String baseUrl;
        okhttp3.Call.Factory callFactory;

        public CallBuilder(ConverterFactory.RequestConverter requestClass, Object[] args, String baseUrl, okhttp3.Call.Factory callFactory) {
            this.requestClass = requestClass;
            this.args = args;
            this.baseUrl = baseUrl;
            this.callFactory = callFactory;
        }
    }


    private okhttp3.Call createCall() {
        // The base URL is set first; the request converter may replace it and adds the method,
        // headers and body.
        Request.Builder requestBuilder = new Request.Builder().url(callBuilder.baseUrl);

        callBuilder.requestClass.setObj(callBuilder.args, requestBuilder);

        return callBuilder.callFactory.newCall(requestBuilder.build());
    }


    @Override
    public Response<ResponseBody> execute() throws IOException {
        if (mCall == null) {
            mCall = createCall();
        }

        // Set before the request runs, so it is true even if execute then throws.
        executed = true;
        okhttp3.Response response = mCall.execute();

        return parseResponse(response);
    }

    @NonNull
    private Response<ResponseBody> parseResponse(okhttp3.Response response) throws IOException {
        // Non-2xx responses keep their code and message but have the body closed and dropped, so
        // callers see a null body.
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            return new com.gartarex.ksbk.baseprojectlib.NetRequest.CallModul.Response(response.code(), response.message(), body);
        } else {
            response.body().close();
            return new com.gartarex.ksbk.baseprojectlib.NetRequest.CallModul.Response(response.code(), response.message(), null);
        }
    }

    @Override
    public void enqueue(final Callback<ResponseBody> responseCallback) {
        if (mCall == null) {
            mCall = createCall();
        }

        executed = true;
        mCall.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                responseCallback.onFaile(OkHttpCall.this, e);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                responseCallback.onResponse(OkHttpCall.this, parseResponse(response));
            }
        });

    }

    @Override
    public void cancel() {
        if(mCall != null){
            mCall.cancel();
            // Only marked when an OkHttp call existed to cancel.
            canceled = true;
        }
    }

    @Override
    public boolean isExecuted() {
        return executed;
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public Call clone() {
        // A new instance sharing the same builder, so the request is rebuilt with fresh flags and
        // no OkHttp call yet.
        return new OkHttpCall(callBuilder);
    }
}
