/*
 * Paged reply: data holds a list of income records and a total. Each record names the downUserId,
 * nick, avatar and gender, plus a remark and a record time.
 */
package com.caltato.qudao.bean;

import java.util.List;

public class InvitationIncomeListBean extends BaseBean {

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

        /**
         * The user this record refers to, while userNick and userAvatar describe that same user.
         */
        private String downUserId;
        private String userNick;
        private String userAvatar;
        private String userGender;
        private String remark;
        /**
         * A String, so sorting by time depends on its text format.
         */
        private String recordTime;

        public String getDownUserId() {
            return downUserId;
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

        public String getRemark() {
            return remark;
        }

        public String getRecordTime() {
            return recordTime;
        }
    }
}
