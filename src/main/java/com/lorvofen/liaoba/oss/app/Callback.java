/*
 * Result callback for OSS requests, generic over the request and result types.
 */
package com.lorvofen.liaoba.oss.app;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

public interface Callback<Request, Result> {
    /**
     * Client-side and service-side failures arrive together in one call.
     */
    void onFailure(Request request, ClientException clientException,
                   ServiceException serviceException);

    void onSuccess(Request request, Result result);
}
