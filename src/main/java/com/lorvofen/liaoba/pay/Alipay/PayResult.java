package com.lorvofen.liaoba.pay.Alipay;

import java.util.Map;

/**
 * 支付宝支付结果（resultStatus 9000 为成功）
 */
public class PayResult {

    private String resultStatus;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
