/*
 * Paged reply. data holds a list of friend rows and a total. Each row gives the user's id, nick,
 * avatar, gender, birthday, remark and vipLevel.
 */
package com.caltato.qudao.bean;

import java.util.List;

public class FriendListBean extends BaseBean {

    private DataPageBean data;

    public DataPageBean getData() {
        return data;
    }

    /**
     * total and list are separate fields; total needn't equal list.size().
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
     * Every field is read-only, with no setters.
     */
    public static class DataBean {

        private String userId;
        private String userNick;
        private String userAvatar;
        private String userGender;
        private String userBirthday;
        /**
         * Set per row by the reply, next to the user's own nick.
         */
        private String friendRemark;
        /**
         * The only int in the row; all other fields are Strings.
         */
        private int vipLevel;

        public String getUserId() {
            return userId;
        }

        public String getUserNick() {
            return userNick;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public String getUserGender() {
            return userGender;
        }

        public String getUserBirthday() {
            return userBirthday;
        }

        public String getFriendRemark() {
            return friendRemark;
        }

        public int getVipLevel() {
            return vipLevel;
        }
    }
}
