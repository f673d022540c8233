/*
 * Holds three strings for a call result, two user ids and a type, and is Serializable so it can
 * travel in serialized form; the accessors do no checks.
 */
package com.caltato.qudao.bean;

import java.io.Serializable;

public class CallResultBean implements Serializable {

    private String mUserId;
    private String fUserId;
    private String type;

    public String getmUserId() {
        return mUserId;
    }

    public void setmUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public String getfUserId() {
        return fUserId;
    }

    public void setfUserId(String fUserId) {
        this.fUserId = fUserId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
