/*
 * Reply whose data is a list of options mixing types: money as an int, gold as a String and points
 * as a double.
 */
package com.caltato.qudao.bean;

import java.util.List;

public class PointsBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private int money;
        private String gold;
        /**
         * A double, so decimal values fit, with floating-point rounding.
         */
        private double points;

        public String getId() {
            return id;
        }

        public int getMoney() {
            return money;
        }

        public String getGold() {
            return gold;
        }

        public double getPoints() {
            return points;
        }
    }
}
