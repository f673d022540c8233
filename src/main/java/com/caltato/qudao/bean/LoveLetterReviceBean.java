/*
 * Carries one DataBean of letter details: sender and recipient names and avatars, a status, a
 * phone number and the message text. Each is kept as a String and returned exactly as set.
 */
package com.caltato.qudao.bean;

import java.io.Serializable;

/**
 * The outer bean and its nested DataBean both implement Serializable. An instance can be
 * serialized whether or not its data is null.
 */
public class LoveLetterReviceBean extends BaseBean implements Serializable {

    /**
     * getData returns this reference itself, so changes made through it are seen by every holder
     * of this bean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so serializing it never pulls in an outer LoveLetterReviceBean, and it can be built
     * on its own.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String sendName;
        private String recipientName;
        /**
         * loveStatus is a String, so any status check must use equals rather than ==. A null value
         * means it was never set.
         */
        private String loveStatus;
        private String phone;
        private String txt;

        public String getSendAvatar() {
            return sendAvatar;
        }

        public void setSendAvatar(String sendAvatar) {
            this.sendAvatar = sendAvatar;
        }

        public String getRecipientAvatar() {
            return recipientAvatar;
        }

        public void setRecipientAvatar(String recipientAvatar) {
            this.recipientAvatar = recipientAvatar;
        }

        private String sendAvatar;
        private String recipientAvatar;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLoveStatus() {
            return loveStatus;
        }

        public void setLoveStatus(String loveStatus) {
            this.loveStatus = loveStatus;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSendName() {
            return sendName;
        }

        public void setSendName(String sendName) {
            this.sendName = sendName;
        }

        public String getRecipientName() {
            return recipientName;
        }

        public void setRecipientName(String recipientName) {
            this.recipientName = recipientName;
        }

        public String getTxt() {
            return txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }
    }
}
