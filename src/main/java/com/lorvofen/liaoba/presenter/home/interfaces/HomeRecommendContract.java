/*
 * Declares the contract for the home recommend tab. The Presenter's single request goes to the
 * Model, which returns one HomeRecommend through an RxJava Observable. The View takes banners and
 * chat rooms separately and has its own error callback tagged with a load type.
 */
package com.lorvofen.liaoba.presenter.home.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.Banner;
import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.model.home.bean.HomeRecommend;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface HomeRecommendContract {
    interface View extends BaseView{
        void getBanners(List<Banner> banners);
        void getChatRoomList(int loadType, List<ChatRoom> chatRooms);
        /**
         * Carries the loadType so the View can tell which kind of load failed.
         */
        void loadingError(int loadType, String msg);
    }

    abstract class Presenter extends BasePresenter<View, Model>{
        public abstract void getHomeRecommend(int loadType);
    }

    interface Model extends BaseModel{
        /**
         * One HomeRecommend response serves both the banner and chat-room callbacks.
         */
        Observable<HomeRecommend> getHomeRecommend(Context context, int type);
    }
}
