/*
 * Reply whose data is a list of users, each with an id, nick and avatar, all Strings.
 */
package com.caltato.qudao.bean;

import java.util.List;

public class HitOnListBean extends BaseBean {

    /**
     * Stays null if nothing fills it, so check before iterating.
     */
    private List<HitOnBean> data;

    public List<HitOnBean> getData() {
        return data;
    }

    public static class HitOnBean {

        private String userId;
        private String userNick;
        private String userAvatar;

        public String getUserId() {
            return userId;
        }

        public String getUserNick() {
            return userNick;
        }

        public String getUserAvatar() {
            return userAvatar;
        }
    }
}
