package com.qiang.base.net.exception;

/**
 * What RxSubscriber.onError receives for any failure; callers show {@link #message}.
 */
public class ResponseThrowable extends Exception {

    public String message;

    public ResponseThrowable(String message, Throwable cause) {
        super(message, cause);
        this.message = message;
    }
}
