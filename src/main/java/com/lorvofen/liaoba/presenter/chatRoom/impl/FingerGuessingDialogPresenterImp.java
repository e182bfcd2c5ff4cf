/*
 * Loads the data behind the finger-guessing dialog and starts a game, each as one model request
 * whose reply goes to a matching view callback. getGameGift fetches a single gift, getGameGiftList
 * fetches a list of gifts, getGameRecord fetches the room's past games, and toPlayGame fetches the
 * result of a new round. Only toPlayGame reports failures, through showErrorWithStatus; the other
 * three make no view call when a request fails.
 */
package com.lorvofen.liaoba.presenter.chatRoom.impl;

import com.lorvofen.liaoba.bean.GameRecord;
import com.lorvofen.liaoba.bean.chatRoom.FingerGuessingGameResult;
import com.lorvofen.liaoba.bean.chatRoom.FingerGuessingGift;
import com.lorvofen.liaoba.presenter.chatRoom.interfaces.FingerGuessingDialogContract;
import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.exception.ResponseThrowable;

import java.util.List;

public class FingerGuessingDialogPresenterImp extends FingerGuessingDialogContract.Presenter {
    @Override
    public void getGameGift() {
        addSubscribe(mModel.getGameGift(mContext).subscribe(new RxSubscriber<FingerGuessingGift>() {
            @Override
            public void onSuccess(FingerGuessingGift fingerGuessingGift) {
                mView.getGameGift(fingerGuessingGift);
            }

            @Override
            protected void onError(ResponseThrowable throwable) {

            }
        }));
    }

    @Override
    public void toPlayGame(String roomId, int game_id, String gift_id, int gift_number) {
        // The room, the game id, the chosen gift id and the number of that gift are sent together,
        // and the reply object goes to the view unchanged.
        addSubscribe(mModel.toPlayGame(mContext, roomId, game_id, gift_id, gift_number).subscribe(new RxSubscriber<FingerGuessingGameResult>() {
            @Override
            public void onSuccess(FingerGuessingGameResult fingerGuessingGameResult) {
                mView.getToPlayGameResult(fingerGuessingGameResult);

            }

            @Override
            protected void onError(ResponseThrowable throwable) {
                mView.showErrorWithStatus(throwable.message);
            }
        }));
    }

    @Override
    public void getGameRecord(String roomId) {
        addSubscribe(mModel.getGameRecord(mContext, roomId).subscribe(new RxSubscriber<List<GameRecord>>() {
            @Override
            public void onSuccess(List<GameRecord> gameRecords) {
                // The record list is forwarded as received, with no null check.
                mView.getGameRecord(gameRecords);
            }

            @Override
            protected void onError(ResponseThrowable throwable) {

            }
        }));
    }

    @Override
    public void getGameGiftList() {
        addSubscribe(mModel.getGameGiftList(mContext).subscribe(new RxSubscriber<List<FingerGuessingGift>>() {
            @Override
            public void onSuccess(List<FingerGuessingGift> gifts) {
                mView.getGameGifts(gifts);
            }

            @Override
            protected void onError(ResponseThrowable throwable) {

            }
        }));
    }
}
