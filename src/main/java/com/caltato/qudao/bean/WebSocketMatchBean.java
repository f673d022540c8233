/*
 * Match socket frame naming the matched user and the call type, both as text.
 */
package com.caltato.qudao.bean;

public class WebSocketMatchBean {

    private String matchedUserId;
    private String callType;

    public String getMatchedUserId() {
        return matchedUserId;
    }

    public String getCallType() {
        return callType;
    }
}
