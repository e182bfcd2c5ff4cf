// Stand-in for the Alipay SDK (not the real library, which calls Alipay's gateways and waits for
// the Alipay app or its web cashier; neither can be had). Nothing is paid: payV2 answers at once
// with resultStatus "4000" (payment failed). It never answers "9000".
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "stand-in: Alipay is not available");
        return result;
    }
}
