/*
 * Paged reply. data holds a page of comment rows plus a total. Each row carries the author's id,
 * nick, avatar, gender, birthday, remark and vipLevel, then content, creation time, like count,
 * like flag and a media list.
 */
package com.caltato.qudao.bean;

import java.util.List;

public class CommentaryListBean extends BaseBean {

    private DataPageBean data;

    public DataPageBean getData() {
        return data;
    }

    /**
     * total is a separate field from the list, so it needn't equal list.size().
     */
    public static class DataPageBean {

        private List<DataBean> list;
        private int total;

        public List<DataBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }
    }

    /**
     * Only likeSum and like have setters.
     */
    public static class DataBean {

        private String id;
        private String userId;
        private String userNick;
        private String userAvatar;
        private String userGender;
        private String userBirthday;
        private String friendRemark;
        private int vipLevel;
        private String content;
        private String createdAt;
        private int likeSum;
        private boolean like;
        /**
         * Stays null when a comment carries no media, so check before iterating.
         */
        private List<MediaDOList> appMomentsMediaDOList;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserNick() {
            return userNick;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public String getUserGender() {
            return userGender;
        }

        public String getUserBirthday() {
            return userBirthday;
        }

        public String getFriendRemark() {
            return friendRemark;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public String getContent() {
            return content;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public int getLikeSum() {
            return likeSum;
        }

        /**
         * A row's like count can be changed in place. A like toggle must update both likeSum and
         * like, or the two drift apart.
         */
        public void setLikeSum(int likeSum) {
            this.likeSum = likeSum;
        }

        public boolean isLike() {
            return like;
        }

        public void setLike(boolean like) {
            this.like = like;
        }

        public List<MediaDOList> getAppMomentsMediaDOList() {
            return appMomentsMediaDOList;
        }
    }

    /**
     * Each item pairs a mediaUrl with a mediaType String; no type values are defined here.
     */
    public static class MediaDOList {

        private String mediaUrl;
        private String mediaType;

        public String getMediaUrl() {
            return mediaUrl;
        }

        public String getMediaType() {
            return mediaType;
        }
    }
}
