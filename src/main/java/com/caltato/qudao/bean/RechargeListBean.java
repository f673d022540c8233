/*
 * Reply whose data is a list of recharge packages, each a RechargeBean. No class here has a
 * setter, so every value is whatever the reply parser put into the fields.
 */
package com.caltato.qudao.bean;

import java.util.List;

public class RechargeListBean extends BaseBean {

    private List<RechargeBean> data;

    public List<RechargeBean> getData() {
        return data;
    }

    public static class RechargeBean {

        private String id;
        private int price;
        /**
         * baseGold is text while giftGold just below is an int, so summing the two needs a parse
         * of baseGold first.
         */
        private String baseGold;
        private int giftGold;
        private String packageTag;
        private boolean isDefault;

        public String getId() {
            return id;
        }

        public int getPrice() {
            return price;
        }

        public String getBaseGold() {
            return baseGold;
        }

        public int getGiftGold() {
            return giftGold;
        }

        public String getPackageTag() {
            return packageTag;
        }

        public boolean isDefault() {
            return isDefault;
        }
    }
}
