// Stand-in for the Aliyun OSS SDK (not the real library): client settings; the timeouts apply.
package com.alibaba.sdk.android.oss;

public class ClientConfiguration {
    int connectionTimeout = 15000;
    int socketTimeout = 15000;

    public void setConnectionTimeout(int ms) { connectionTimeout = ms; }
    public void setSocketTimeout(int ms) { socketTimeout = ms; }
    public void setMaxConcurrentRequest(int n) {}
    public void setMaxErrorRetry(int n) {}
}
