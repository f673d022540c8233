/*
 * Holds a list of DataBean rows under data, each row a per-user record that combines revenue by
 * source, durations, call counts, and the user's avatar and nickname. The list is stored and
 * returned as given, with no copying, sorting or null filtering. Order and content are therefore
 * whatever the setter received.
 */
package com.caltato.qudao.bean;

import java.util.List;

public class SuperPushDetailsBean extends BaseBean {


    /**
     * Null until setData runs, and it may also be empty, so callers iterating over getData() must
     * guard for both cases.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Carries the same fields as GirlDataBean.GirlBean plus userAvatar and userNick. It stores
     * videoDuration and voiceDuration as String where GirlBean uses long, so values cannot move
     * between the two without conversion.
     */
    public static class DataBean {

        private String id;
        private String userId;
        private String revenueDate;
        private String updateTime;
        private String txtRevenue;
        private String videoRevenue;
        private String voiceRevenue;
        private String giftRevenue;
        private String invitationRevenue;
        /**
         * onlineDuration alone is a primitive long and defaults to 0 when unset, whereas the other
         * two durations default to null. Code that treats all three alike must handle both cases.
         */
        private long onlineDuration;
        /**
         * These durations are text, so a conversion such as Long.parseLong(getVideoDuration())
         * throws NumberFormatException when the value is null or not a whole number.
         */
        private String videoDuration;
        private String voiceDuration;
        private String videoNumber;
        private String voiceNumber;
        /**
         * Only this row type carries the user's avatar and nickname alongside the figures; both
         * are null if not set.
         */
        private String userAvatar;
        private String userNick;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getRevenueDate() {
            return revenueDate;
        }

        public void setRevenueDate(String revenueDate) {
            this.revenueDate = revenueDate;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getTxtRevenue() {
            return txtRevenue;
        }

        public void setTxtRevenue(String txtRevenue) {
            this.txtRevenue = txtRevenue;
        }

        public String getVideoRevenue() {
            return videoRevenue;
        }

        public void setVideoRevenue(String videoRevenue) {
            this.videoRevenue = videoRevenue;
        }

        public String getVoiceRevenue() {
            return voiceRevenue;
        }

        public void setVoiceRevenue(String voiceRevenue) {
            this.voiceRevenue = voiceRevenue;
        }

        public String getGiftRevenue() {
            return giftRevenue;
        }

        public void setGiftRevenue(String giftRevenue) {
            this.giftRevenue = giftRevenue;
        }

        public String getInvitationRevenue() {
            return invitationRevenue;
        }

        public void setInvitationRevenue(String invitationRevenue) {
            this.invitationRevenue = invitationRevenue;
        }

        public long getOnlineDuration() {
            return onlineDuration;
        }

        public void setOnlineDuration(long onlineDuration) {
            this.onlineDuration = onlineDuration;
        }

        public String getVideoDuration() {
            return videoDuration;
        }

        public void setVideoDuration(String videoDuration) {
            this.videoDuration = videoDuration;
        }

        public String getVoiceDuration() {
            return voiceDuration;
        }

        public void setVoiceDuration(String voiceDuration) {
            this.voiceDuration = voiceDuration;
        }

        public String getVideoNumber() {
            return videoNumber;
        }

        public void setVideoNumber(String videoNumber) {
            this.videoNumber = videoNumber;
        }

        public String getVoiceNumber() {
            return voiceNumber;
        }

        public void setVoiceNumber(String voiceNumber) {
            this.voiceNumber = voiceNumber;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public String getUserNick() {
            return userNick;
        }

        public void setUserNick(String userNick) {
            this.userNick = userNick;
        }
    }
}
