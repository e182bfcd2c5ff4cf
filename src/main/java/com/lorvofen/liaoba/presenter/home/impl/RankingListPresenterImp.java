package com.lorvofen.liaoba.presenter.home.impl;

import com.lorvofen.liaoba.bean.Rankings;
import com.lorvofen.liaoba.presenter.home.interfaces.RankingListContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

import java.util.List;

public class RankingListPresenterImp extends RankingListContract.Presenter {

    @Override
    public void getRankingList(int page, int type) {
        addSubscribe((mModel).getRankingList(mContext,page,type)
                .subscribe(new RxSubscriber<List<Rankings>>() {
                    @Override
                    protected void onError(ResponseThrowable error) {

                    }

                    @Override
                    public void onSuccess(List<Rankings> rankings) {
                        if (rankings != null){
                            // Page 1 is split: the first three go to getTop3, the rest to the
                            // list, e.g. 10 entries give a top 3 and 7 list rows. With three or
                            // fewer, all go to getTop3 and the list gets none. Both parts are
                            // subList views of the reply list.
                            if (page == 1){
                                if (rankings.size() > 3){
                                    mView.getTop3(rankings.subList(0,3));
                                    mView.getRankingList(page,rankings.subList(3,rankings.size()));
                                }else {
                                    mView.getTop3(rankings);
                                    mView.getRankingList(page,rankings.subList(rankings.size(),rankings.size()));
                                }
                            }else {
                                mView.getRankingList(page,rankings);
                            }
                        }
                    }
                }));
    }
}
