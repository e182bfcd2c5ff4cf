// Stand-in for the Aliyun OSS SDK (not the real library): a client-side failure.
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
