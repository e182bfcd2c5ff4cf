/*
 * Loads one page of bill records for a user and hands it to the view together with the page number
 * that was requested.
 */
package com.lorvofen.liaoba.presenter.mine.impl;

import com.lorvofen.liaoba.bean.Record;
import com.lorvofen.liaoba.presenter.mine.interfaces.BillDetailsContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

import java.util.List;

public class BillDetailPresenterImp extends BillDetailsContract.Presenter {

    @Override
    public void getBillDetailList(int page, String user_id) {
        addSubscribe(
                mModel.getBillDetailList(mContext, page, user_id)
                        .subscribe(new RxSubscriber<List<Record>>() {
                            @Override
                            public void onSuccess(List<Record> billDetails) {
                                // page is captured from the method argument, so the view learns
                                // which request this list answers. On failure onError does nothing
                                // and the view receives no call at all.
                                mView.getBillDetailList(page, billDetails);
                            }

                            @Override
                            protected void onError(ResponseThrowable e) {
                            }
                        })
        );

    }
}
