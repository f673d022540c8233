/*
 * Reply whose data is a list of rows, each pairing a message id with a receivePrice.
 */
package com.caltato.qudao.bean;

import java.util.List;

public class ChatPriceBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String messageId;
        /**
         * A String, not a number, like the id beside it.
         */
        private String receivePrice;

        public String getMessageId() {
            return messageId;
        }

        public String getReceivePrice() {
            return receivePrice;
        }
    }
}
