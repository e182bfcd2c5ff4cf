/*
 * Abstraction of one HTTP request that runs blocking via execute or asynchronously via enqueue
 * with a Callback, and can be canceled or cloned.
 */
package com.gartarex.ksbk.baseprojectlib.NetRequest.CallModul;

import java.io.IOException;

public interface Call<T> {

    Response<T> execute() throws IOException;

    void enqueue(Callback<T> callback);

    void cancel();

    boolean isExecuted();

    boolean isCanceled();

    Call clone();

    /**
     * 请求回调
     */
    interface Callback<T> {
        void onResponse(Call call, Response<T> res);

        void onFaile(Call call, Throwable t);
    }
}
