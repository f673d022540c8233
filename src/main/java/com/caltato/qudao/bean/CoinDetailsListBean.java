/*
 * Reply whose data object wraps one list of coin records, with no total count beside it.
 */
package com.caltato.qudao.bean;

import java.util.List;

public class CoinDetailsListBean extends BaseBean {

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

        private String remark;
        /**
         * Every field of a record is a String, the amount included, so sums need parsing.
         */
        private String goldAmount;
        private String msgType;
        private String recordTime;

        public String getRemark() {
            return remark;
        }

        public String getGoldAmount() {
            return goldAmount;
        }

        public String getMsgType() {
            return msgType;
        }

        public String getRecordTime() {
            return recordTime;
        }
    }
}
