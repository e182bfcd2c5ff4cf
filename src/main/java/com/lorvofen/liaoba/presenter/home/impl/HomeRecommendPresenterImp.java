/*
 * Loads one page of the home recommendation feed and splits the reply: banners and the cache write
 * happen only on page 1, while rooms are forwarded on every page.
 */
package com.lorvofen.liaoba.presenter.home.impl;

import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.model.home.bean.HomeRecommend;
import com.lorvofen.liaoba.presenter.home.interfaces.HomeRecommendContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

public class HomeRecommendPresenterImp extends HomeRecommendContract.Presenter {

    @Override
    public void getHomeRecommend(final int page) {
        addSubscribe(mModel.getHomeRecommend(mContext,page)
                .subscribe(new RxSubscriber<HomeRecommend>() {
                    @Override
                    protected void onError(ResponseThrowable error) {
                        mView.showErrorWithStatus(error.message);
                        // On page 1 the view also gets loadingError with the page and message, on
                        // top of the shown error; later pages only show the message.
                        if (page == 1){
                            mView.loadingError(page,error.message);
                        }
                    }

                    @Override
                    public void onSuccess(HomeRecommend homeRecommend) {

                        // Banners and the cache write are limited to page 1, so this presenter
                        // only caches first-page replies.
                        if (page == 1) {
                            if (homeRecommend.getAd_list() != null){
                                mView.getBanners(homeRecommend.getAd_list());
                            }

                            Util.saveHomeRecommendCache(homeRecommend);
                        }

                        // Rooms are forwarded for any page when non-null, after the page-1 banner
                        // step.
                        if (homeRecommend.getRoom_list() != null){
                            mView.getChatRoomList(page,homeRecommend.getRoom_list());
                        }
                    }
                }));
    }
}
