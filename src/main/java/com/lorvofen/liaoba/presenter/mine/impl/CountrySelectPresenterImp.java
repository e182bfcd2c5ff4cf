/*
 * Loads the country list from the model and gives it to the view.
 */
package com.lorvofen.liaoba.presenter.mine.impl;

import com.lorvofen.liaoba.bean.CountryBean;
import com.lorvofen.liaoba.presenter.mine.interfaces.CountrySelectContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

import java.util.List;

public class CountrySelectPresenterImp extends CountrySelectContract.Presenter {
    @Override
    public void getCountryList() {
        addSubscribe(
                mModel.getCountryList(mContext)
                        .subscribe(new RxSubscriber<List<CountryBean>>() {
                            @Override
                            public void onSuccess(List<CountryBean> countryBeans) {
                                // A null list is skipped, so the view is never called with null,
                                // but an empty list is still passed through. On failure onError
                                // does nothing, so the view gets no callback in either of those
                                // two cases.
                                if (countryBeans != null) {
                                    mView.getCountryList(countryBeans);
                                }
                            }

                            @Override
                            protected void onError(ResponseThrowable e) {
                            }
                        })
        );

    }
}
