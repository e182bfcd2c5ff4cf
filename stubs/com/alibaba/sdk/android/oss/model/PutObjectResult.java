// Stand-in for the Aliyun OSS SDK (not the real library): the upload result.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
}
