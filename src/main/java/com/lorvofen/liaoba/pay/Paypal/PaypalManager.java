package com.lorvofen.liaoba.pay.Paypal;

import android.content.Context;
import android.content.Intent;

import com.lorvofen.liaoba.bean.Recharge;

import java.util.ArrayList;
import java.util.List;

/**
 * PayPal 支付。没有可用的 PayPal 服务，支付不会完成（不付款）
 */
public class PaypalManager {

    private static PaypalManager instance;

    private final List<Recharge> products = new ArrayList<>();

    public static synchronized PaypalManager GetInstance() {
        if (instance == null) {
            instance = new PaypalManager();
        }
        return instance;
    }

    public void init(Context context, List<Recharge> list) {
        products.clear();
        if (list != null) {
            products.addAll(list);
        }
    }

    public void pay(String bizType, String id) {
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onDestroy() {
        products.clear();
    }
}
