// Stand-in for the WeChat open SDK (not the real library; the served 6.6.4 jar fails bytecode
// verification on this JVM). There is no WeChat app here: registerApp and sendReq answer false
// and nothing is launched, so no sign-in or payment ever happens (never paid).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
