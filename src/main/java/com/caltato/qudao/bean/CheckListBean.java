package com.caltato.qudao.bean;

import java.util.List;

/**
 * The 7-day sign-in: one row per day of the current round.
 */
public class CheckListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * day is a primitive, so a missing value reads as 0 rather than null.
         */
        private int day;
        private String reward;
        /**
         * signed and today are separate flags. Per the comment on today, a row can be both today
         * and already signed.
         */
        private boolean signed;
        /**
         * The day signed today, or the one to sign today.
         */
        private boolean today;

        public int getDay() {
            return day;
        }

        public String getReward() {
            return reward;
        }

        public boolean isSigned() {
            return signed;
        }

        public boolean isToday() {
            return today;
        }
    }
}
