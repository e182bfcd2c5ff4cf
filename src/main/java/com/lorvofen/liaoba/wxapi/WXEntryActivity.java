package com.lorvofen.liaoba.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信SDK回调页：把微信返回的结果交给SDK处理后关闭
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String WECHAT_APPID = "local-wechat-app-id";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WECHAT_APPID, false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode != BaseResp.ErrCode.ERR_OK && resp.errCode != BaseResp.ErrCode.ERR_USER_CANCEL) {
            LogUtil.toast(this, R.string.login_failure);
        }
        finish();
    }
}
