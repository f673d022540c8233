/*
 * Reply whose data is a list of rows, each a title and a quantity.
 */
package com.caltato.qudao.bean;

import java.util.List;

public class BackpackListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        /**
         * Held as a String, not a number, so arithmetic needs a parse first.
         */
        private String quantity;

        public String getTitle() {
            return title;
        }

        public String getQuantity() {
            return quantity;
        }
    }
}
