// Stand-in for the Aliyun OSS SDK (not the real library): logging switch (no-op).
package com.alibaba.sdk.android.oss.common;

public class OSSLog {
    public static void enableLog() {
    }
}
