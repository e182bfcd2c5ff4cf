/*
 * MVP contract for paged bill records filtered by a bill type string. The Model yields each page
 * as an rx Observable, and the View receives it together with its page number.
 */
package com.lorvofen.liaoba.presenter.mine.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.Record;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface BillDetailsContract {

    interface Model extends BaseModel{

        Observable<List<Record>> getBillDetailList(Context context,int page,String billType);
    }

    interface View extends BaseView{

        void getBillDetailList(int page,List<Record> list);
    }

    abstract class Presenter extends BasePresenter<View,Model>{

        public abstract void getBillDetailList(int page,String billType);
    }
}
