/*
 * Reply whose data is a list of named groups, each holding its own list of String labels.
 */
package com.caltato.qudao.bean;

import java.util.List;

public class LabelListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private List<String> list;

        public String getName() {
            return name;
        }

        public List<String> getList() {
            return list;
        }
    }
}
