package com.qiang.base.net.response;

/**
 * The server's envelope: {"error":200,"data":...} on success; any other error code is a failure
 * whose message is in "msg" or, failing that, in "data".
 */
public class HttpResponse<T> {

    private int error;
    private T data;
    private String msg;

    public int getError() {
        return error;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
