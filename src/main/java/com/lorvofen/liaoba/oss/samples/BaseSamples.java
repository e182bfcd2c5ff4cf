/*
 * Base class that keeps an injected OSS client for subclasses to use.
 */
package com.lorvofen.liaoba.oss.samples;

import com.alibaba.sdk.android.oss.OSS;

public class BaseSamples {
    protected OSS oss;

    public void setOss(OSS oss) {
        this.oss = oss;
    }
}
