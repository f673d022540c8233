/*
 * Reply whose data holds a success flag and the matchedUserId String.
 */
package com.caltato.qudao.bean;

public class MatchRequestBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean success;
        private String matchedUserId;

        /**
         * A boolean getter named getSuccess, not isSuccess.
         */
        public boolean getSuccess() {
            return success;
        }

        public String getMatchedUserId() {
            return matchedUserId;
        }
    }
}
