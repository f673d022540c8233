/*
 * Mutable name, avatar and change flag. Unlike the reply beans it has setters and does not extend
 * BaseBean, so the app fills it itself before caching.
 */
package com.caltato.qudao.bean;

import java.io.Serializable;

/**
 * Locally cached IM profile (kept under "UserInfoMap"); change = true forces a reload.
 */
public class UserInfo implements Serializable {

    private String name;
    private String headImg;
    /**
     * A new instance starts with false here until setChange is called.
     */
    private boolean change;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public boolean isChange() {
        return change;
    }

    public void setChange(boolean change) {
        this.change = change;
    }
}
