/*
 * Gives SetContract the AliPay info by returning ObservableUtils.getAliPayObservable directly, the
 * same stream CashLogic.getAliPay uses, with no request built here.
 */
package com.lorvofen.liaoba.model.mine;

import android.content.Context;

import com.lorvofen.liaoba.bean.AliPayInfo;
import com.lorvofen.liaoba.model.ObservableUtils;
import com.lorvofen.liaoba.presenter.mine.interfaces.SetContract;

import rx.Observable;

public class SetLogic implements SetContract.Model {

    @Override
    public Observable<AliPayInfo> getAliPay(Context context) {
        return ObservableUtils.getAliPayObservable(context);
    }
}
