package com.gartarex.ksbk.baseprojectlib.NetRequest.CallModul;

/**
 * 请求结果：状态码、状态信息和正文
 */
public class Response<T> {
    private final int code;
    private final String message;
    private final T body;

    public Response(int code, String message, T body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getBody() {
        return body;
    }

    /**
     * 状态码在 [200, 300) 内
     */
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
