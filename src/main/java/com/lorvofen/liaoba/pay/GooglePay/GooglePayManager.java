package com.lorvofen.liaoba.pay.GooglePay;

import android.content.Context;
import android.content.Intent;

import com.lorvofen.liaoba.bean.Recharge;
import com.lorvofen.liaoba.pay.GooglePay.util.Purchase;

import java.util.ArrayList;
import java.util.List;

/**
 * Google Play 内购。没有可用的 Play 结算服务，购买不会完成，成功回调从不触发（不付款）
 */
public class GooglePayManager {

    private static GooglePayManager instance;

    private final List<Recharge> products = new ArrayList<>();
    private OnPaySuccessResult onPaySuccessResult;

    public interface OnPaySuccessResult {
        void onPaySuccess(Purchase purchase);
    }

    public static synchronized GooglePayManager GetInstance() {
        if (instance == null) {
            instance = new GooglePayManager();
        }
        return instance;
    }

    public void init(Context context, List<Recharge> list) {
        products.clear();
        if (list != null) {
            products.addAll(list);
        }
    }

    public void setOnPaySuccessRsult(OnPaySuccessResult onPaySuccessResult) {
        this.onPaySuccessResult = onPaySuccessResult;
    }

    public void pay(String sku) {
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
