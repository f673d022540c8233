/*
 * Reply whose data is a list of rows: userId, online and remarks, all Strings.
 */
package com.caltato.qudao.bean;

import java.util.List;

public class OnlineStatusListBean extends BaseBean {

    private List<OnlineStatusBean> data;

    public List<OnlineStatusBean> getData() {
        return data;
    }

    public static class OnlineStatusBean {

        private String userId;
        /**
         * A String, not a boolean, so checks compare text.
         */
        private String online;
        private String remarks;

        public String getUserId() {
            return userId;
        }

        public String getOnline() {
            return online;
        }

        public String getRemarks() {
            return remarks;
        }
    }
}
