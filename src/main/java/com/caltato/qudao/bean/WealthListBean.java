/*
 * Reply whose data is a list of groups, each group holding its own list of level rows with a title
 * per gender.
 */
package com.caltato.qudao.bean;

import java.util.List;

public class WealthListBean extends BaseBean {

    private List<WealthBean> data;

    public List<WealthBean> getData() {
        return data;
    }

    /**
     * Each group carries nothing but its list, so data is effectively a list of lists.
     */
    public static class WealthBean {

        private List<DataBean> list;

        public List<DataBean> getList() {
            return list;
        }
    }

    public static class DataBean {

        /**
         * level is text here, unlike the int level in UserInfoBean's level tables, so matching the
         * two needs a conversion.
         */
        private String level;
        private String titleBoy;
        private String titleGirl;

        public String getLevel() {
            return level;
        }

        public String getTitleBoy() {
            return titleBoy;
        }

        public String getTitleGirl() {
            return titleGirl;
        }
    }
}
