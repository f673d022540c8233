/*
 * Paged reply: data holds a list of user rows and a total. Each row gives the id, nick, avatar,
 * birthday, city, signature, vipLevel and a friend flag.
 */
package com.caltato.qudao.bean;

import java.util.List;

public class HomePageListBean extends BaseBean {

    private DataPageBean data;

    public DataPageBean getData() {
        return data;
    }

    /**
     * total is its own field and needn't match list.size().
     */
    public static class DataPageBean {

        private List<DataBean> list;
        private int total;

        public List<DataBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }
    }

    /**
     * friend is the only field with a setter.
     */
    public static class DataBean {

        private String userId;
        private String userNick;
        private String userAvatar;
        /**
         * Kept as a String, so any age shown must be computed from it.
         */
        private String userBirthday;
        private String userCity;
        private String userSignature;
        private int vipLevel;
        private boolean friend;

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

        public String getUserCity() {
            return userCity;
        }

        public String getUserSignature() {
            return userSignature;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public boolean isFriend() {
            return friend;
        }

        /**
         * A row can be marked as a friend in place without fetching it again.
         */
        public void setFriend(boolean friend) {
            this.friend = friend;
        }
    }
}
