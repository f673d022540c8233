/*
 * Reply whose data gives an id and a senderTxt, both Strings.
 */
package com.caltato.qudao.bean;

public class LoveLetterSendBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String senderTxt;

        public String getId() {
            return id;
        }

        public String getSenderTxt() {
            return senderTxt;
        }
    }
}
