/*
 * Wraps one GirlBean under data, on top of whatever BaseBean adds. GirlBean is a mutable holder of
 * per-user figures: identifiers, a revenue date, revenue split by text, video, voice, gift and
 * invitation, three durations and two call counts. Each getter returns its field exactly as
 * stored, with no parsing and no defaults beyond Java's own. A caller that needs numbers must
 * convert the revenue and count strings itself.
 */
package com.caltato.qudao.bean;

public class GirlDataBean extends BaseBean {

    /**
     * Null until setData is called, and getData does not create an instance, so callers must check
     * it before reading any GirlBean field.
     */
    private GirlBean data;

    public GirlBean getData() {
        return data;
    }

    public void setData(GirlBean data) {
        this.data = data;
    }
    /**
     * Static nested class, so it can be created and passed around without any GirlDataBean
     * instance.
     */
    public static class GirlBean {

        private String id;
        private String userId;
        private String revenueDate;

        private String hitOnNumber; // 被点击次数

        public String getHitOnNumber() {
            return hitOnNumber;
        }

        public void setHitOnNumber(String hitOnNumber) {
            this.hitOnNumber = hitOnNumber;
        }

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

        public long getVideoDuration() {
            return videoDuration;
        }

        public void setVideoDuration(long videoDuration) {
            this.videoDuration = videoDuration;
        }

        public long getVoiceDuration() {
            return voiceDuration;
        }

        public void setVoiceDuration(long voiceDuration) {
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

        private String updateTime;
        /**
         * Revenue amounts, and the videoNumber and voiceNumber counts below, are kept as text.
         * Arithmetic needs parsing first: for example, Long.parseLong(getVideoNumber()) throws
         * NumberFormatException when the value is null or not a whole number.
         */
        private String txtRevenue;
        private String videoRevenue;
        private String voiceRevenue;
        private String giftRevenue;
        private String invitationRevenue;
        /**
         * The three durations are primitive longs, so an unset one reads as 0 rather than null,
         * unlike the String fields. A 0 here cannot be told apart from a stored zero.
         */
        private long onlineDuration;
        private long videoDuration;
        private long voiceDuration;
        private String videoNumber;
        private String voiceNumber;
    }
}
