package com.qiang.base.net.transformer;

import android.content.Intent;

import com.qiang.base.net.exception.ResponseThrowable;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.response.HttpResponse;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs the request on the io scheduler, unwraps the envelope (error 200 gives data, any other
 * code fails with the server's message; 403, a lapsed session, also opens the login chooser) and
 * delivers on the main thread.
 */
public class DefaultTransformer<T> implements Observable.Transformer<HttpResponse<T>, T> {

    public static final int OK = 200;

    @Override
    public Observable<T> call(Observable<HttpResponse<T>> observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .flatMap(response -> {
                    if (response.getError() == OK) {
                        return Observable.just(response.getData());
                    }
                    if (response.getError() == 403) HttpUtils.getContext().startActivity(new Intent("com.lorvofen.liaoba.Reset_loging")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    String msg = response.getMsg();
                    return Observable.error(new ResponseThrowable(msg != null && !msg.isEmpty()
                            ? msg : String.valueOf(response.getData()), null));
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
