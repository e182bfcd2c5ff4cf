/*
 * Static entry points for login through the WeChat Open SDK, keyed by WXEntryActivity's app id.
 * wxInit registers that id with WeChat, which the SDK needs before wxLogin can send an
 * authorization request.
 */
package com.lorvofen.liaoba.pay;

import android.app.Activity;
import android.content.Context;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LoginManager {

    private static final String SCOPE = "all";

    public static void wxInit(Context context){
        IWXAPI api = WXAPIFactory.createWXAPI(context, WXEntryActivity.WECHAT_APPID);
        api.registerApp(WXEntryActivity.WECHAT_APPID);
    }

    public static void wxLogin(Context context){
        LogUtil.v("wxidlogin", WXEntryActivity.WECHAT_APPID);
        IWXAPI api = WXAPIFactory.createWXAPI(context, WXEntryActivity.WECHAT_APPID);
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for user-profile authorization. The fixed state value is echoed
        // back in WeChat's response.
        req.scope = "snsapi_userinfo";
        req.state = "ksbk";

        // Each call creates a fresh IWXAPI instance. The request goes out to WeChat, and this
        // method returns no result.
        api.sendReq(req);
    }

    public static void qqLogin(Activity context){

    }
}
