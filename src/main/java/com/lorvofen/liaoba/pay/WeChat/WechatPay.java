/*
 * Sends a WeChat payment request. The constructor binds an IWXAPI handle to the app id held by
 * WXEntryActivity. genPayReq then copies the prepaid order fields from a WeChatParam into a PayReq
 * and dispatches it through that handle.
 */
package com.lorvofen.liaoba.pay.WeChat;

import android.content.Context;

import com.lorvofen.liaoba.pay.WeChatParam;
import com.lorvofen.liaoba.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatPay {
    /**
     * Created once in the constructor and reused by every genPayReq call on this instance.
     */
    private IWXAPI msgApi;

    public WechatPay(Context context) {
        msgApi = WXAPIFactory.createWXAPI(context, WXEntryActivity.WECHAT_APPID);
    }

    public void genPayReq(WeChatParam param) {
        // No signing or checking is done here; each value, including sign, is forwarded exactly as
        // WeChatParam holds it.
        PayReq req = new PayReq();
        req.appId = param.getAppid();
        req.partnerId = param.getPartnerid();
        req.prepayId = param.getPrepayid();
        req.packageValue = param.getPackageX();
        req.nonceStr = param.getNoncestr();
        req.timeStamp = param.getTimestamp();
        req.sign = param.getSign();
        msgApi.sendReq(req);
    }


    private class NameValuePair {
        private String name;
        private String value;

        public NameValuePair(String name, String value) {
            this.name = name;
            this.value = value;

        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }
    }
}
