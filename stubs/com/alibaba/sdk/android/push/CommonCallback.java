// Stand-in for the Aliyun push SDK (not the real library): the register callback.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
