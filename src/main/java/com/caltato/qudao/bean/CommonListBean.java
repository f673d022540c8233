/*
 * Reply whose data is a list of rows holding only a phraseContent string each.
 */
package com.caltato.qudao.bean;

import java.util.List;

public class CommonListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String phraseContent;

        public String getPhraseContent() {
            return phraseContent;
        }
    }
}
