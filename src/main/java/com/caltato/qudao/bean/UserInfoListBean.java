/*
 * Reply whose data is a flat list of short user entries: id, nickname, avatar and birthday.
 */
package com.caltato.qudao.bean;

import java.util.List;

public class UserInfoListBean extends BaseBean {

    private List<UserInfo> data;

    public List<UserInfo> getData() {
        return data;
    }

    /**
     * This nested UserInfo is a different class from bean.UserInfo; code that uses both must
     * qualify one of them.
     */
    public static class UserInfo {

        private String userId;
        private String userNick;
        private String userAvatar;
        private String userBirthday;

        public String getUserId() {
            return userId;
        }

        public String getUserNick() {
            return userNick;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public String getUserBirthday() {
            return userBirthday;
        }
    }
}
