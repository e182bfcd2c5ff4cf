package com.qiang.base.base;

/**
 * The V of MVP: every *Contract.View extends it. Presenters report failed requests through
 * showErrorWithStatus with the server's (or the network layer's) message.
 */
public interface BaseView {

    void showErrorWithStatus(String msg);
}
