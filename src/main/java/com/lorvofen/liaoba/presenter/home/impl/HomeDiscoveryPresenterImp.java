/*
 * Loads discovery-screen data from the model, tags and countries together, a paged gift wall, and
 * the full country list, and hands each to the view. The tag-and-country reply is also written to
 * a cache through Util.saveDiscoveryCache. Both country sources go to the same getCountryList view
 * callback.
 */
package com.lorvofen.liaoba.presenter.home.impl;

import com.lorvofen.liaoba.bean.CountryBean;
import com.lorvofen.liaoba.bean.discovery.DisGiftWall;
import com.lorvofen.liaoba.bean.discovery.DisModelBean;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.presenter.home.interfaces.HomeDiscoveryContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

import java.util.List;

public class HomeDiscoveryPresenterImp extends HomeDiscoveryContract.Presenter {
    @Override
    public void getTagAndCountry() {
        addSubscribe(mModel.getTagAndCountry(mContext)
                .subscribe(new RxSubscriber<DisModelBean>() {
                    @Override
                    protected void onError(ResponseThrowable error) {

                    }

                    @Override
                    public void onSuccess(DisModelBean discoveryBean) {
                        // Tags and countries are forwarded independently when non-null, and the
                        // cache is saved whenever the bean itself is non-null, even if both lists
                        // are missing.
                        if (discoveryBean != null){
                            if (discoveryBean.getTag_list() != null){
                                mView.getTagList(discoveryBean.getTag_list());
                            }

                            if (discoveryBean.getCountry() != null){
                                mView.getCountryList(discoveryBean.getCountry());
                            }
                            Util.saveDiscoveryCache(discoveryBean);
                        }
                    }
                }));
    }

    @Override
    public void getGiftWall(int page) {
        addSubscribe(mModel.getGiftWall(mContext,page)
            .subscribe(new RxSubscriber<List<DisGiftWall>>() {

               @Override
               public void onSuccess(List<DisGiftWall> disGiftWalls) {
                   if (disGiftWalls != null){
                       // On page 1 with at least two entries, the first two are swapped in place
                       // before display, e.g. [A, B, C] reaches the view as [B, A, C]. A one-entry
                       // first page and all later pages pass through unchanged.
                       if (page == 1 && disGiftWalls.size() > 1){
                           DisGiftWall disGiftWall = disGiftWalls.get(0);
                           disGiftWalls.set(0,disGiftWalls.get(1));
                           disGiftWalls.set(1,disGiftWall);
                           mView.getGiftWall(page,disGiftWalls);
                       }else {
                           mView.getGiftWall(page,disGiftWalls);
                       }
                   }
               }
               @Override
               protected void onError(ResponseThrowable error) {

               }
           }));
    }




    @Override
    public void getAllCountry() {
        addSubscribe(mModel.getAllCountryList(mContext)
                .subscribe(new RxSubscriber<List<CountryBean>>() {
                    @Override
                    protected void onError(ResponseThrowable error) {

                    }

                    @Override
                    public void onSuccess(List<CountryBean> countryBeans) {
                        // A null country list is dropped without calling the view.
                        if (countryBeans != null){
                            mView.getCountryList(countryBeans);
                        }
                    }
                }));
    }
}
