/*
 * Carries one DataBean of counters: online users, matches, today's remaining fetch and send
 * counts, and the matching total limits, all held as Strings.
 */
package com.caltato.qudao.bean;

import java.io.Serializable;

public class TreeStatsBean extends BaseBean implements Serializable {

    /**
     * Null until setData runs, and getData returns that same reference, so callers must check it
     * before use.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Every counter is text, so comparing today's count with its limit needs parsing first.
         * For example, Integer.parseInt gives 3 < 10 for "3" and "10", whereas comparing the
         * strings themselves orders "3" after "10".
         */
        private String onlineUsers;
        private String numberMatches;
        private String todayCanFetchCount;
        private String todayCanSendCount;
        private String totalFetchLimit;
        private String totalSendLimit;

        public String getOnlineUsers() {
            return onlineUsers;
        }

        public void setOnlineUsers(String onlineUsers) {
            this.onlineUsers = onlineUsers;
        }

        public String getNumberMatches() {
            return numberMatches;
        }

        public void setNumberMatches(String numberMatches) {
            this.numberMatches = numberMatches;
        }

        public String getTodayCanFetchCount() {
            return todayCanFetchCount;
        }

        public void setTodayCanFetchCount(String todayCanFetchCount) {
            this.todayCanFetchCount = todayCanFetchCount;
        }

        public String getTotalSendLimit() {
            return totalSendLimit;
        }

        public void setTotalSendLimit(String totalSendLimit) {
            this.totalSendLimit = totalSendLimit;
        }

        public String getTotalFetchLimit() {
            return totalFetchLimit;
        }

        public void setTotalFetchLimit(String totalFetchLimit) {
            this.totalFetchLimit = totalFetchLimit;
        }

        public String getTodayCanSendCount() {
            return todayCanSendCount;
        }

        public void setTodayCanSendCount(String todayCanSendCount) {
            this.todayCanSendCount = todayCanSendCount;
        }
    }
}
