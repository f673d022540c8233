/*
 * Paged reply: data holds a list of downUser rows and a total. Each row gives id, nick, avatar,
 * gender, add time, topUp and revenue, all Strings.
 */
package com.caltato.qudao.bean;

import java.util.List;

public class InvitationListBean extends BaseBean {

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

    public static class DataBean {

        private String downUserId;
        private String downUserNick;
        private String downUserAvatar;
        private String userGender;
        /**
         * A String, so ordering rows by time depends on its text format.
         */
        private String addTime;
        /**
         * Both amounts are Strings, so totals across rows need each value parsed first.
         */
        private String topUp;
        private String revenue;

        public String getDownUserId() {
            return downUserId;
        }

        public String getDownUserNick() {
            return downUserNick;
        }

        public String getDownUserAvatar() {
            return downUserAvatar;
        }

        public String getUserGender() {
            return userGender;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getTopUp() {
            return topUp;
        }

        public String getRevenue() {
            return revenue;
        }
    }
}
