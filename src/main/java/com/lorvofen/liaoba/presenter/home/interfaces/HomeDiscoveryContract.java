/*
 * Declares the contract for the home discovery page. The Presenter loads tags together with
 * countries, loads the full country list, or pages through the gift wall. The Model returns each
 * result as an RxJava Observable, and the View receives the results through three callbacks.
 */
package com.lorvofen.liaoba.presenter.home.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.CountryBean;
import com.lorvofen.liaoba.bean.discovery.DisGiftWall;
import com.lorvofen.liaoba.bean.discovery.DisModelBean;
import com.lorvofen.liaoba.bean.discovery.DisTag;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import java.util.List;

import rx.Observable;

/**
 * 首页发现
 */

public interface HomeDiscoveryContract {
    interface View extends BaseView{
        void getTagList(List<DisTag> disTags);
        void getCountryList(List<CountryBean> countries);
        /**
         * Only the gift wall is paged, so only this callback carries a loadType.
         */
        void getGiftWall(int loadType, List<DisGiftWall> disGiftWalls);
    }

    abstract class Presenter extends BasePresenter<View, Model>{
        /*获取标签*/
        public abstract void getTagAndCountry();
        /*获取所有国家*/
        public abstract void getAllCountry();
        /*获取礼物墙*/
        public abstract void getGiftWall(int type);
    }

    interface Model extends BaseModel{
        /**
         * Tags and countries come back together in one DisModelBean, while the View takes them
         * through two separate callbacks, getTagList and getCountryList.
         */
        Observable<DisModelBean> getTagAndCountry(Context context);
        /**
         * Feeds the View's getCountryList callback.
         */
        Observable<List<CountryBean>> getAllCountryList(Context context);
        Observable<List<DisGiftWall>> getGiftWall(Context context, int type);
    }
}
