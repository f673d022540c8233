/*
 * Reply whose data is one item: id, text content and an image address, plus the sender's id, nick,
 * avatar and online status.
 */
package com.caltato.qudao.bean;

public class FetchBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String content;
        private String imageUrl;
        private String senderId;
        private String senderNickName;
        private String senderAvatar;
        /**
         * A String, not a boolean, so any check compares text values.
         */
        private String senderOnlineStatus;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getSenderId() {
            return senderId;
        }

        public String getSenderNickName() {
            return senderNickName;
        }

        public String getSenderAvatar() {
            return senderAvatar;
        }

        public String getSenderOnlineStatus() {
            return senderOnlineStatus;
        }
    }
}
