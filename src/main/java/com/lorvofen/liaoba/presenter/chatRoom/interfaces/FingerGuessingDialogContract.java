/*
 * Declares the model-view-presenter contract for the finger-guessing dialog: starting a game,
 * reading a room's game record, and loading either the list of game gifts or a single gift. Each
 * presenter call maps to one model method returning an RxJava Observable, and each result type has
 * its own view callback.
 */
package com.lorvofen.liaoba.presenter.chatRoom.interfaces;

import android.content.Context;

import com.lorvofen.liaoba.bean.GameRecord;
import com.lorvofen.liaoba.bean.chatRoom.FingerGuessingGameResult;
import com.lorvofen.liaoba.bean.chatRoom.FingerGuessingGift;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import java.util.List;

import rx.Observable;

/**
 * 猜拳Dialog的Contract类
 */

public interface FingerGuessingDialogContract {
    interface View extends BaseView {
        void getToPlayGameResult(FingerGuessingGameResult result);

        void getGameRecord(List<GameRecord> records);

        void getGameGifts(List<FingerGuessingGift> giftList);

        void getGameGift(FingerGuessingGift gift);
    }

    //model层统一继承BaseModel
    interface Model extends BaseModel {
        /**
         * choice and num are plain ints with no range fixed here, so callers and the model must
         * agree on their meaning.
         */
        Observable<FingerGuessingGameResult> toPlayGame(Context context, String roomId, int choice, String userId, int num);

        Observable<List<GameRecord>> getGameRecord(Context context, String roomId);

        Observable<List<FingerGuessingGift>> getGameGiftList(Context context);

        Observable<FingerGuessingGift> getGameGift(Context context);
    }

    abstract class Presenter extends BasePresenter<FingerGuessingDialogContract.View, FingerGuessingDialogContract.Model> {
        public abstract void toPlayGame(String roomId, int choice, String userId, int num);

        public abstract void getGameRecord(String roomId);

        public abstract void getGameGiftList();

        public abstract void getGameGift();
    }
}
