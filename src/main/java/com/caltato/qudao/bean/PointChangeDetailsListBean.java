/*
 * Reply whose data object wraps one list of point records, with no total beside it.
 */
package com.caltato.qudao.bean;

import java.util.List;

public class PointChangeDetailsListBean extends BaseBean {

    private DataPageBean data;

    public DataPageBean getData() {
        return data;
    }

    /**
     * Holds only the list, unlike the paged beans that also carry a total.
     */
    public static class DataPageBean {

        private List<DataBean> list;

        public List<DataBean> getList() {
            return list;
        }
    }

    public static class DataBean {

        private String userId;
        private String remark;
        /**
         * Every field of a record is a String, the amount included, so sums need parsing.
         */
        private String pointsAmount;
        private String msgType;
        private String recordTime;

        public String getUserId() {
            return userId;
        }

        public String getRemark() {
            return remark;
        }

        public String getPointsAmount() {
            return pointsAmount;
        }

        public String getMsgType() {
            return msgType;
        }

        public String getRecordTime() {
            return recordTime;
        }
    }
}
