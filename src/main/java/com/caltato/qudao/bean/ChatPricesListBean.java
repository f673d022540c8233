/*
 * Two-level reply: data is a list of groups, each with a types label and its own list of price
 * rows.
 */
package com.caltato.qudao.bean;

import java.util.List;

public class ChatPricesListBean extends BaseBean {

    private List<DataPageBean> data;

    public List<DataPageBean> getData() {
        return data;
    }

    /**
     * One group; the rows under it are the top-level DataBean class, not a nested one.
     */
    public static class DataPageBean {

        private String types;
        private List<DataBean> list;

        public String getTypes() {
            return types;
        }

        public List<DataBean> getList() {
            return list;
        }
    }

    /**
     * price and charmLevel both arrive as Strings, so any comparison between rows needs parsing
     * first.
     */
    public static class DataBean {

        private String price;
        private String charmLevel;

        public String getPrice() {
            return price;
        }

        public String getCharmLevel() {
            return charmLevel;
        }
    }
}
