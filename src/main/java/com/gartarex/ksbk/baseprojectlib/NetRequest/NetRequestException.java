/*
 * Unchecked exception for request setup errors, such as an unsupported return type or arguments
 * that do not match the parsed method parameters.
 */
package com.gartarex.ksbk.baseprojectlib.NetRequest;

/**
 * 本次请求错误
 */

public class NetRequestException extends RuntimeException {
    public NetRequestException() {
    }

    public NetRequestException(String message) {
        super(message);
    }

    public NetRequestException(String message, Throwable cause) {
        super(message, cause);
    }

    public NetRequestException(Throwable cause) {
        super(cause);
    }
}
