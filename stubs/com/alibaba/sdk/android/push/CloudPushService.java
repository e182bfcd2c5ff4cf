// Stand-in for the Aliyun push SDK (not the real library): no push channel is reached. The device
// id is a random 32-hex id made once per process; register answers onSuccess with it.
package com.alibaba.sdk.android.push;

import android.content.Context;

import java.util.UUID;

public class CloudPushService {
    private final String deviceId = UUID.randomUUID().toString().replace("-", "");

    public void register(Context context, CommonCallback callback) {
        if (callback != null) callback.onSuccess(deviceId);
    }

    public String getDeviceId() {
        return deviceId;
    }
}
