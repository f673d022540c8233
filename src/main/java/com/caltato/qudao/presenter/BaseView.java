/*
 * Failure callback that AppView and ServiceView inherit, carrying code and message.
 */
package com.caltato.qudao.presenter;

public interface BaseView {
    void fail(int code, String msg);
}
