/*
 * Paged reply of income records. The outer data holds one page, a list of DataBean rows plus a
 * total, and each row is a flat set of text values. Nothing is computed here, and each getter
 * hands back its field as stored.
 */
package com.caltato.qudao.bean;

import java.util.List;

public class RevenueIncomeListBean extends BaseBean {

    private DataPageBean data;

    public DataPageBean getData() {
        return data;
    }

    /**
     * One page: the rows and a separate total. The two are independent fields, so total can differ
     * from list.size(), and list may be null when the reply has no rows.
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
         * Every value in a row, money, ratio and head counts alike, is held as a String, so
         * callers must parse before doing arithmetic or comparisons.
         */
        private String openTime;
        private String closeTime;
        private String totalRevenue;
        private String inHand;
        private String txtRevenue;
        private String voiceRevenue;
        private String videoRevenue;
        private String giftRevenue;
        private String rewardRatio;
        private String activePeople;
        private String contributionNumber;
        private String newPerson;
        private String newContributionNumber;

        public String getOpenTime() {
            return openTime;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public String getTotalRevenue() {
            return totalRevenue;
        }

        public String getInHand() {
            return inHand;
        }

        public String getTxtRevenue() {
            return txtRevenue;
        }

        public String getVoiceRevenue() {
            return voiceRevenue;
        }

        public String getVideoRevenue() {
            return videoRevenue;
        }

        public String getGiftRevenue() {
            return giftRevenue;
        }

        public String getRewardRatio() {
            return rewardRatio;
        }

        public String getActivePeople() {
            return activePeople;
        }

        public String getContributionNumber() {
            return contributionNumber;
        }

        public String getNewPerson() {
            return newPerson;
        }

        public String getNewContributionNumber() {
            return newContributionNumber;
        }
    }
}
