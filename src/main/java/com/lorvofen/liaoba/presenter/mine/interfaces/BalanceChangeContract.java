/*
 * MVP contract for changing a balance by an amount, reading Bate data and reloading a user's gold
 * by tag. Each Model call takes a Context and returns an rx Observable. Each View method receives
 * the matching result, and Presenter declares one Context-free call per operation.
 */
package com.lorvofen.liaoba.presenter.mine.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.Bate;
import com.lorvofen.liaoba.bean.User;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import rx.Observable;

public interface BalanceChangeContract {

    interface Model extends BaseModel{

        Observable<String> balanceChange(Context context,String amount);

        Observable<Bate> getBate(Context context);

        Observable<User> getGold(Context context,String tag);
    }

    interface View extends BaseView{

        void balanceChange(String s);

        void getBate(Bate bate);

        void getGold(User user);
    }

    abstract class Presenter extends BasePresenter<View,Model>{

        public abstract void balanceChange(String amount);

        public abstract void getBate();

        public abstract void getGold(String tag);
    }
}
