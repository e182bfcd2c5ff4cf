// Stand-in for the Aliyun OSS SDK (not the real library): base request with the CRC64 switch (not checked).
package com.alibaba.sdk.android.oss.model;

public class OSSRequest {
    public enum CRC64Config { YES, NO }

    public void setCRC64(CRC64Config crc64) {
    }
}
