package com.caltato.qudao.bean;

/**
 * First parse of every socket frame: only type is read (like, intimacy, match, giftWall, callEnd, ...).
 */
public class WebSocketBean {

    /**
     * Null for a frame without a type key.
     */
    private String type;

    public String getType() {
        return type;
    }
}
