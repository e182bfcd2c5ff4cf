/*
 * Model for the user centre that hands the user lookup to ObservableUtils instead of building its
 * own request.
 */
package com.lorvofen.liaoba.model.mine;

import android.content.Context;

import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.model.ObservableUtils;
import com.lorvofen.liaoba.presenter.mine.interfaces.UserDetailContract;

import rx.Observable;

public class UserCenterLogic implements UserDetailContract.UserCenterModel {
    /**
     * Delegates unchanged, so any caching or error handling comes from getUserCenterOnservable.
     */
    @Override
    public Observable<User> getUserDetail(Context mContext, String uid) {
        return ObservableUtils.getUserCenterOnservable(mContext, uid);
    }
}
