/*
 * Carries one user's profile as a flat DataBean under data, and the outer bean adds only that
 * field to what BaseBean gives it. Most profile values are stored as Strings, including counts,
 * prices and yes/no flags such as isReal, while a handful of switches are primitive booleans. The
 * accessors copy values in and out with no parsing, checks or defaults, so callers must parse
 * numbers and handle null themselves.
 */
package com.caltato.qudao.bean;

import java.io.Serializable;

/**
 * Wraps the user profile reply. It implements Serializable, as does its nested DataBean.
 */
public class CoinBean extends BaseBean implements Serializable{

    /**
     * Null until it is set or filled in, and getData returns it as is, so callers must check it
     * before reading DataBean fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must itself be Serializable, because Java serialization of a CoinBean walks into the data
     * field and would throw NotSerializableException on a non-serializable DataBean.
     */
    public static class DataBean implements Serializable {

        private String userId;
        private String userNick;
        private String userPhone;
        private String rongToken;
        private String userAvatar;
        private String userStatus;
        private String userChannel;
        private String userGender;
        /**
         * Coin and points are Strings, so arithmetic needs a parse first: Integer.parseInt("120")
         * gives 120, and a null or non-numeric value makes that parse throw.
         */
        private String userCoin;
        private String points;
        /**
         * This field and the other is-prefixed String fields (isBool, isReal, isFace) hold flag
         * text rather than booleans. Their getters are named like getIsWechat, so the bean
         * property keeps the is prefix.
         */
        private String isWechat;
        private String userBirthday;
        private String userEducation;
        private String userJob;
        private String userLocation;
        private String isBool;
        private String isReal;
        private String isFace;
        private String registerTime;
        private String lastLoginTime;
        private String userCity;
        private String vipLevel;
        private String vipExpiry;
        private String userWealth;
        private String userCharm;
        private String userFraction;
        private String userInviteCode;
        private String upUserId;
        private String onlineStatus;
        private String userSignature;
        private String userVideo;
        private String userHeight;
        private String monthlyIncome;
        private String maritalStatus;
        private String hometown;
        private String userTags;
        /**
         * Primitive booleans default to false when never set, so a missing value cannot be told
         * apart from an explicit false.
         */
        private boolean hideWealth;
        private boolean hideCharm;
        private boolean hideGiftWall;
        /**
         * For this boolean and for isVoice, isVideo and isCharm, the field keeps the is prefix but
         * the accessors follow the isPromotion/setPromotion style. The bean property name
         * therefore drops the prefix (promotion) while the field name keeps it, so field-based and
         * property-based mappers expect different keys.
         */
        private boolean isPromotion;
        private String topUp;
        private String revenue;
        /**
         * The three prices are plain Strings, with no currency or unit enforced here.
         */
        private String msgPrice; // 图文默认价格
        private String voicePrice; // 语音默认价格
        private String videoPrice; // 视频默认价格
        private boolean isVoice ;
        private boolean isVideo ;
        /**
         * isCharm is a separate boolean from the userCharm String, and this class keeps no link
         * between the two.
         */
        private boolean isCharm ;


        /**
         * Each accessor follows a plain get/set pattern, but their order differs from the field
         * order, so find a property by its name rather than its position.
         */
        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserNick() {
            return userNick;
        }

        public void setUserNick(String userNick) {
            this.userNick = userNick;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getRongToken() {
            return rongToken;
        }

        public void setRongToken(String rongToken) {
            this.rongToken = rongToken;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public String getUserChannel() {
            return userChannel;
        }

        public void setUserChannel(String userChannel) {
            this.userChannel = userChannel;
        }

        public String getUserGender() {
            return userGender;
        }

        public void setUserGender(String userGender) {
            this.userGender = userGender;
        }

        public String getUserCoin() {
            return userCoin;
        }

        public void setUserCoin(String userCoin) {
            this.userCoin = userCoin;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getUserBirthday() {
            return userBirthday;
        }

        public void setUserBirthday(String userBirthday) {
            this.userBirthday = userBirthday;
        }

        public String getUserEducation() {
            return userEducation;
        }

        public void setUserEducation(String userEducation) {
            this.userEducation = userEducation;
        }

        public String getUserJob() {
            return userJob;
        }

        public void setUserJob(String userJob) {
            this.userJob = userJob;
        }

        /**
         * Because isBool is a String, its getter is getIsBool rather than isBool, unlike the
         * boolean fields further down.
         */
        public String getIsBool() {
            return isBool;
        }

        public void setIsBool(String isBool) {
            this.isBool = isBool;
        }

        public String getUserStatus() {
            return userStatus;
        }

        public void setUserStatus(String userStatus) {
            this.userStatus = userStatus;
        }

        public String getIsWechat() {
            return isWechat;
        }

        public void setIsWechat(String isWechat) {
            this.isWechat = isWechat;
        }

        public String getIsReal() {
            return isReal;
        }

        public void setIsReal(String isReal) {
            this.isReal = isReal;
        }

        public String getIsFace() {
            return isFace;
        }

        public void setIsFace(String isFace) {
            this.isFace = isFace;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(String registerTime) {
            this.registerTime = registerTime;
        }

        /**
         * Register and last-login times are opaque strings; nothing here parses or compares them.
         */
        public String getLastLoginTime() {
            return lastLoginTime;
        }

        public void setLastLoginTime(String lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public String getUserCity() {
            return userCity;
        }

        public void setUserCity(String userCity) {
            this.userCity = userCity;
        }

        /**
         * Location and city are separate strings, and this class keeps no link between them.
         */
        public String getUserLocation() {
            return userLocation;
        }

        public void setUserLocation(String userLocation) {
            this.userLocation = userLocation;
        }

        public String getVipLevel() {
            return vipLevel;
        }

        public void setVipLevel(String vipLevel) {
            this.vipLevel = vipLevel;
        }

        public String getVipExpiry() {
            return vipExpiry;
        }

        public void setVipExpiry(String vipExpiry) {
            this.vipExpiry = vipExpiry;
        }

        public String getUserWealth() {
            return userWealth;
        }

        public void setUserWealth(String userWealth) {
            this.userWealth = userWealth;
        }

        public String getUserCharm() {
            return userCharm;
        }

        public void setUserCharm(String userCharm) {
            this.userCharm = userCharm;
        }

        public String getUserFraction() {
            return userFraction;
        }

        public void setUserFraction(String userFraction) {
            this.userFraction = userFraction;
        }

        /**
         * The invite code is stored as text, so leading zeros survive where a numeric type would
         * drop them.
         */
        public String getUserInviteCode() {
            return userInviteCode;
        }

        public void setUserInviteCode(String userInviteCode) {
            this.userInviteCode = userInviteCode;
        }

        public String getUpUserId() {
            return upUserId;
        }

        public void setUpUserId(String upUserId) {
            this.upUserId = upUserId;
        }

        public String getOnlineStatus() {
            return onlineStatus;
        }

        public void setOnlineStatus(String onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        public String getUserSignature() {
            return userSignature;
        }

        public void setUserSignature(String userSignature) {
            this.userSignature = userSignature;
        }

        public String getUserVideo() {
            return userVideo;
        }

        public void setUserVideo(String userVideo) {
            this.userVideo = userVideo;
        }

        /**
         * Height and income are text, so a value such as "170" must be parsed before any
         * comparison, because string order puts "90" after "170".
         */
        public String getUserHeight() {
            return userHeight;
        }

        public void setUserHeight(String userHeight) {
            this.userHeight = userHeight;
        }

        public String getMonthlyIncome() {
            return monthlyIncome;
        }

        public void setMonthlyIncome(String monthlyIncome) {
            this.monthlyIncome = monthlyIncome;
        }

        public String getMaritalStatus() {
            return maritalStatus;
        }

        public void setMaritalStatus(String maritalStatus) {
            this.maritalStatus = maritalStatus;
        }

        public String getHometown() {
            return hometown;
        }

        public void setHometown(String hometown) {
            this.hometown = hometown;
        }

        public String getUserTags() {
            return userTags;
        }

        public void setUserTags(String userTags) {
            this.userTags = userTags;
        }

        /**
         * Each hide switch is read with an is-style getter and set on its own; nothing here ties
         * it to the userWealth or userCharm values.
         */
        public boolean isHideWealth() {
            return hideWealth;
        }

        public void setHideWealth(boolean hideWealth) {
            this.hideWealth = hideWealth;
        }

        public boolean isHideCharm() {
            return hideCharm;
        }

        public void setHideCharm(boolean hideCharm) {
            this.hideCharm = hideCharm;
        }

        public boolean isHideGiftWall() {
            return hideGiftWall;
        }

        public void setHideGiftWall(boolean hideGiftWall) {
            this.hideGiftWall = hideGiftWall;
        }

        public boolean isPromotion() {
            return isPromotion;
        }

        /**
         * Assigns without this because the parameter is named promotion and does not shadow
         * isPromotion. setVoice, setVideo and setCharm use the same pattern.
         */
        public void setPromotion(boolean promotion) {
            isPromotion = promotion;
        }

        /**
         * topUp and revenue are Strings like the other amounts, so they must be parsed before they
         * can be summed.
         */
        public String getTopUp() {
            return topUp;
        }

        public void setTopUp(String topUp) {
            this.topUp = topUp;
        }

        public String getRevenue() {
            return revenue;
        }

        public void setRevenue(String revenue) {
            this.revenue = revenue;
        }

        /**
         * Returns the message price text exactly as stored, so an empty or null value passes
         * through unchanged.
         */
        public String getMsgPrice() {
            return msgPrice;
        }

        public void setMsgPrice(String msgPrice) {
            this.msgPrice = msgPrice;
        }

        public String getVoicePrice() {
            return voicePrice;
        }

        public void setVoicePrice(String voicePrice) {
            this.voicePrice = voicePrice;
        }

        public String getVideoPrice() {
            return videoPrice;
        }

        public void setVideoPrice(String videoPrice) {
            this.videoPrice = videoPrice;
        }

        public boolean isVoice() {
            return isVoice;
        }

        public void setVoice(boolean voice) {
            isVoice = voice;
        }

        public boolean isVideo() {
            return isVideo;
        }

        public void setVideo(boolean video) {
            isVideo = video;
        }

        public boolean isCharm() {
            return isCharm;
        }

        public void setCharm(boolean charm) {
            isCharm = charm;
        }
    }
}
