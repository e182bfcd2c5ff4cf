// Stand-in for the RongCloud IMLib (not the real library): the connect callback and error type.
package io.rong.imlib;

public class RongIMClient {

    public enum ErrorCode {
        ;

        public String getMessage() {
            return name();
        }
    }

    public static abstract class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }
}
