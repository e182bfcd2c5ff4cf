/*
 * Changes a password in two requests. getCode asks CommonApi for an SmsCode using the no-argument
 * code parameters. changePwd posts the old and new passwords through
 * UserParamsMapUtils.getPwdChangeParams. changePwd takes no code argument, so the SmsCode is not
 * fed back into it here.
 */
package com.lorvofen.liaoba.model.mine;

import android.content.Context;

import com.lorvofen.liaoba.api.CommonApi;
import com.lorvofen.liaoba.bean.SmsCode;
import com.lorvofen.liaoba.model.CommonParamsMapUtils;
import com.lorvofen.liaoba.model.UserParamsMapUtils;
import com.lorvofen.liaoba.presenter.mine.interfaces.ChangePwdContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import rx.Observable;

public class ChangePwdLogic implements ChangePwdContract.Model {

    @Override
    public Observable<SmsCode> getCode(Context context) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(CommonApi.class)
                .getCode(CommonParamsMapUtils.getCodeParams())
                .compose(new DefaultTransformer<>());
    }

    /**
     * Both passwords go to the map builder unchanged, and the result is the postResult String.
     */
    @Override
    public Observable<String> changePwd(Context context, String oldPwd, String newPwd) {
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getPwdChangeParams(oldPwd, newPwd))
                .compose(new DefaultTransformer<>());
    }
}
