/*
 * Reply whose data is a list of gifts, each with an id, name, icon, double price, animation and
 * exclusive flag.
 */
package com.caltato.qudao.bean;

import java.util.List;

public class GiftListBean extends BaseBean {

    private List<GiftBean> data;

    public List<GiftBean> getData() {
        return data;
    }

    /**
     * Shares its simple name with the top-level GiftBean. Inside this file the name means this
     * nested class; elsewhere, write GiftListBean.GiftBean.
     */
    public static class GiftBean {

        private String id;
        private String name;
        private String icon;
        /**
         * A double, so decimal prices fit, with the usual floating-point rounding.
         */
        private double price;
        private String animation;
        private boolean exclusive;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public double getPrice() {
            return price;
        }

        public String getAnimation() {
            return animation;
        }

        public boolean isExclusive() {
            return exclusive;
        }
    }
}
