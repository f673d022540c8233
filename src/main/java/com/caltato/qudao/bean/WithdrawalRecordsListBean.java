/*
 * Paged reply of withdrawal records. Each row holds the withdrawal number, requested and actual
 * amounts, status, failure reason and creation time, all as text.
 */
package com.caltato.qudao.bean;

import java.util.List;

public class WithdrawalRecordsListBean extends BaseBean {

    private DataPageBean data;

    public DataPageBean getData() {
        return data;
    }

    /**
     * Unlike the other page wrappers, this one has no total, only the list.
     */
    public static class DataPageBean {

        private List<DataBean> list;

        public List<DataBean> getList() {
            return list;
        }
    }

    public static class DataBean {

        private String userId;
        private String withdrawalNo;
        private String amount;
        private String actualAmount;
        /**
         * status is text and failReason is a separate field, so a row's failure text is read from
         * failReason rather than parsed out of status.
         */
        private String status;
        private String failReason;
        private String createTime;

        public String getUserId() {
            return userId;
        }

        public String getWithdrawalNo() {
            return withdrawalNo;
        }

        public String getAmount() {
            return amount;
        }

        public String getActualAmount() {
            return actualAmount;
        }

        public String getStatus() {
            return status;
        }

        public String getFailReason() {
            return failReason;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
