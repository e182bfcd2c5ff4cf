// Stand-in for the Aliyun OSS SDK (not the real library): names the STS service; the stand-in
// client needs no credentials, so it is never called.
package com.alibaba.sdk.android.oss.common.auth;

public class OSSAuthCredentialsProvider implements OSSCredentialProvider {
    public OSSAuthCredentialsProvider(String authServerUrl) {
    }
}
