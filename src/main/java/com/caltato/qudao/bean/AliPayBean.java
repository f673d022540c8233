/*
 * Reply whose data object carries one payment URL, reached as getData().getPayUrl().
 */
package com.caltato.qudao.bean;

public class AliPayBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String payUrl;

        public String getPayUrl() {
            return payUrl;
        }
    }
}
