package com.qiang.base.net.callback;

import com.google.gson.JsonParseException;
import com.qiang.base.net.exception.ResponseThrowable;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Subscriber of every API call: data goes to onSuccess, and every failure reaches
 * onError(ResponseThrowable) with a message to show (the server's own for a refused request).
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {

    public abstract void onSuccess(T t);

    protected abstract void onError(ResponseThrowable e);

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ResponseThrowable) {
            onError((ResponseThrowable) e);
        } else if (e instanceof JsonParseException || e instanceof com.google.gson.stream.MalformedJsonException) {
            onError(new ResponseThrowable("Data parse error", e));
        } else if (e instanceof HttpException) {
            onError(new ResponseThrowable("Server error (" + ((HttpException) e).code() + ")", e));
        } else if (e instanceof IOException) {
            onError(new ResponseThrowable("Network error, please try again", e));
        } else {
            onError(new ResponseThrowable("Unknown error", e));
        }
    }
}
