// Stand-in for the Aliyun OSS SDK (not the real library): a source of upload credentials.
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
