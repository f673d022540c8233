/*
 * Paged reply of visitor rows. The outer data holds a list of DataBean rows and a total, and each
 * row describes one visitor with flags, a count and a time.
 */
package com.caltato.qudao.bean;

import java.util.List;

public class ViewersGroupedListBean extends BaseBean {

    private DataPageBean data;

    public DataPageBean getData() {
        return data;
    }

    /**
     * A page wrapper like the one in RevenueIncomeListBean: total is its own field and need not
     * match list.size().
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

        private String visitorId;
        private String visitorNickname;
        private String visitorAvatar;
        /**
         * The VIP level is an int, while visitCount below is text, so the count needs a parse
         * before any arithmetic.
         */
        private int visitorVipLevel;
        /**
         * Both flags default to false when the row omits them.
         */
        private boolean visitorIsReal;
        private boolean visitorIsFace;
        private String visitCount;
        private String visitTime;

        public String getVisitorId() {
            return visitorId;
        }

        public String getVisitorNickname() {
            return visitorNickname;
        }

        public String getVisitorAvatar() {
            return visitorAvatar;
        }

        public int getVisitorVipLevel() {
            return visitorVipLevel;
        }

        public boolean isVisitorIsReal() {
            return visitorIsReal;
        }

        public boolean isVisitorIsFace() {
            return visitorIsFace;
        }

        public String getVisitCount() {
            return visitCount;
        }

        public String getVisitTime() {
            return visitTime;
        }
    }
}
