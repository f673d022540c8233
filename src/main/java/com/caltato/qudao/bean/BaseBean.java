package com.caltato.qudao.bean;

/**
 * Common part of every server reply: code (200 = success), message, and the server's executeTime.
 */
public class BaseBean {

    /**
     * code is a primitive, so a reply without it reads 0, which is not the 200 success value.
     */
    private int code;
    private String message;
    private String executeTime;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getExecuteTime() {
        return executeTime;
    }
}
