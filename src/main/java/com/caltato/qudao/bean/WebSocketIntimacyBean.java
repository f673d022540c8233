/*
 * Intimacy socket frame: a user id, a text value and two flags for voice and video, each false
 * when omitted.
 */
package com.caltato.qudao.bean;

public class WebSocketIntimacyBean {

    private String userId;
    private String data;
    private boolean voice;
    private boolean video;

    public String getUserId() {
        return userId;
    }

    public String getData() {
        return data;
    }

    public boolean isVoice() {
        return voice;
    }

    public boolean isVideo() {
        return video;
    }
}
