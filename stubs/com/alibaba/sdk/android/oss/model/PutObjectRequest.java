// Stand-in for the Aliyun OSS SDK (not the real library): upload of a local file as an object.
package com.alibaba.sdk.android.oss.model;

import java.util.Map;

public class PutObjectRequest extends OSSRequest {
    private final String bucketName;
    private final String objectKey;
    private final String uploadFilePath;

    public PutObjectRequest(String bucketName, String objectKey, String uploadFilePath) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadFilePath = uploadFilePath;
    }

    public String getBucketName() { return bucketName; }
    public String getObjectKey() { return objectKey; }
    public String getUploadFilePath() { return uploadFilePath; }

    /** The storage service's callback to the app server is not made by the stand-in. */
    public void setCallbackParam(Map<String, String> callbackParam) {
    }
}
