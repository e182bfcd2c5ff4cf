/*
 * Starts a payment by asking the server for order data, then picks Alipay or WeChat Pay from the
 * fields in the reply. Outcomes go out as a broadcast with the PAY_RESULT action, limited to this
 * app's package. Each broadcast carries a boolean "result" extra and, on failure, an "info" text.
 * The Alipay path and the "info" reply send that broadcast from here. The WeChat path only starts
 * the WeChat request.
 */
package com.lorvofen.liaoba.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.gartarex.ksbk.baseprojectlib.UI.NetProgressDialog;
import com.lorvofen.liaoba.common.networks.traditional.HttpRequest;
import com.lorvofen.liaoba.common.utils.GsonUtil;
import com.lorvofen.liaoba.pay.Alipay.PayResult;
import com.lorvofen.liaoba.pay.WeChat.WechatPay;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayManager {

    public static final String PAY_RESULT = "pay_result";

    /**
     * Shows the dialog if one is given, then posts the form. The dialog is only marked failed on a
     * server fault and is not touched on success.
     */
    public static void pay(final Activity context, String payType, int payId, String paylog_id, NetProgressDialog progressDialog){

        if(progressDialog != null){
            progressDialog.start();
        }

        HttpRequest.requestWithUser("go_pay", context)
                .addParam("paylog_id", paylog_id)
                .addParam("pay_info", payType)
                .addParam("pay_id", payId)
                .executeFormPost(new HttpRequest.HttpCallBack() {
                    @Override
                    public void onResultOk(String msg) {
                        try {
                            JSONObject object = new JSONObject(msg);
                            // Checks run in order: "url" is an Alipay order string, "info" counts
                            // as success with no SDK step, and "prepayid" means WeChat. A reply
                            // with none of these does nothing.
                            if(object.has("url")){
                                payByAlipay(context, object.getString("url"));
                            }else if(object.has("info")){
                                sendPaySuccess(context);
                            }else if(object.has("prepayid")){
                                WeChatParam weChatParam = GsonUtil.getGson().fromJson(msg, WeChatParam.class);
                                payByWechat(context, weChatParam);
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only printed, with no broadcast and no dialog
                            // update.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onResultFault(String code, String msg) {
                        super.onResultFault(code, msg);
                        if(progressDialog != null){
                            progressDialog.failure("支付失败");
                        }
                    }
                });
    }

    public static void payByAlipay(final Activity context, final String orderInfo){
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(context);
                // payV2 blocks until the Alipay flow finishes, which is why it runs on its own
                // thread. The true argument lets the SDK show its loading UI.
                Map<String, String> result = alipay.payV2(orderInfo,true);

                PayResult payResult = new PayResult(result);
                // Only the status string 9000 is success. Every other status is broadcast as a
                // failure with the memo text.
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 支付成功
                    sendPaySuccess(context);
                } else {
                    // 支付失败
                    sendPayFailure(context, payResult.getMemo());
                }
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Builds the WeChat request from the parsed reply. No broadcast is sent here.
     */
    public static void payByWechat(Context context, WeChatParam weChatParam){
        WechatPay wechatPay = new WechatPay(context);
        wechatPay.genPayReq(weChatParam);
    }

    public static void sendPaySuccess(Context context){
        Intent intent = new Intent(PAY_RESULT);
        // setPackage keeps the broadcast inside this app, so only its own receivers get it.
        intent.setPackage(context.getPackageName());
        intent.putExtra("result", true);
        context.sendBroadcast(intent);
    }

    public static void sendPayFailure(Context context, String info){
        Intent intent = new Intent(PAY_RESULT);
        intent.setPackage(context.getPackageName());
        intent.putExtra("result", false);
        // The info text may be null if the Alipay memo is absent.
        intent.putExtra("info", info);
        context.sendBroadcast(intent);
    }
}
