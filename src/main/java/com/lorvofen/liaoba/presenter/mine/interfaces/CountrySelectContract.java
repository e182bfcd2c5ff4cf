/*
 * MVP contract for a country picker. The Model loads the CountryBean list as an rx Observable, the
 * View receives that list, and an abstract Presenter ties both to BasePresenter.
 */
package com.lorvofen.liaoba.presenter.mine.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.CountryBean;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface CountrySelectContract {

    interface  Model extends BaseModel{

        Observable<List<CountryBean>> getCountryList(Context context);
    }

    interface View extends BaseView{

        public void getCountryList(List<CountryBean> list);
    }

    abstract class Presenter extends BasePresenter<View,Model>{

        public abstract void getCountryList();
    }
}
