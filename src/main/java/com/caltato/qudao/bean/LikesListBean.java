/*
 * Reply whose data is a list of rows: user id, nick, avatar, vipLevel, images, creation time and
 * readStatus.
 */
package com.caltato.qudao.bean;

import java.util.List;

public class LikesListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String userId;
        private String userNick;
        private String userAvatar;
        private int vipLevel;
        /**
         * One String, not a list, even though the name is plural.
         */
        private String images;
        private String createdAt;
        /**
         * A String, not a boolean, so any check compares text values.
         */
        private String readStatus;

        public String getUserId() {
            return userId;
        }

        public String getUserNick() {
            return userNick;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public String getImages() {
            return images;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getReadStatus() {
            return readStatus;
        }
    }
}
