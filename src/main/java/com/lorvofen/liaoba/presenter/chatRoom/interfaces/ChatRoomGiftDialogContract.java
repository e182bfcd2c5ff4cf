/*
 * Declares the model-view-presenter contract for the gift dialog: loading the gift catalogue,
 * reading the user's credit and giving a gift. Each works through a model Observable whose result
 * goes to a view callback.
 */
package com.lorvofen.liaoba.presenter.chatRoom.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.Gift;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.bean.chatRoom.GiftGiveResult;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import java.util.List;

import rx.Observable;

/**
 * 礼物Dialog的Contract类
 */

public interface ChatRoomGiftDialogContract {
    interface View extends BaseView {

        void getGiftList(List<Gift> giftList);

        void getCredit(double credit);

        void GiftGibeResult(GiftGiveResult result, Gift gift, int count);
    }

    //model层统一继承BaseModel
    interface Model extends BaseModel {
        Observable<List<Gift>> getGiftList(Context context);

        /**
         * Resolves to a whole User, while View.getCredit takes a double, so the credit value has
         * to be taken from the User before it reaches the view.
         */
        Observable<User> getCredit(Context context, String userId);

        Observable<GiftGiveResult> giftGive(Context context, String userId, String roomId, String creditId, int num);
    }

    abstract class Presenter extends BasePresenter<ChatRoomGiftDialogContract.View, ChatRoomGiftDialogContract.Model> {
        public abstract void getGiftList();

        public abstract void getCredit();

        public abstract void GiftGive(String userId, String toUserId, Gift gift, int count);
    }
}
