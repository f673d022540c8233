/*
 * Profile reply whose data holds one user's full profile, with album images and the wealth and
 * charm level tables nested inside. Every nested class implements Serializable too, since the
 * whole object graph is cached, not just the top object. Apart from setFriend, values only come
 * from the parsed reply and are read through getters.
 */
package com.caltato.qudao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Profile reply. Serializable (nested classes too) because it is cached with SpUtils.putObject.
 */
public class UserInfoBean extends BaseBean implements Serializable {

    /**
     * Null unless the reply carried a data object, so callers reading getData().getX() rely on it
     * being present.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Implements Serializable because it is reachable from the cached top object; Java
     * serialization of the graph fails on any member whose class does not implement it.
     */
    public static class DataBean implements Serializable {

        /**
         * Identity, contact and profile details are all text, including height, income and
         * birthday, so no numeric checks happen on parsing.
         */
        private String userId;
        private String userNick;
        private String userAvatar;
        private String userGender;
        private String userBirthday;
        private String userPhone;
        private String userCity;
        private String userHeight;
        private String userJob;
        private String userEducation;
        private String monthlyIncome;
        private String maritalStatus;
        private String hometown;
        private String userSignature;
        private String userTags;
        private String userVideo;
        private String friendRemark;
        private String userInviteCode;
        private String userInviteCodeUrlNew;
        /**
         * topUp and revenue are money values kept as text.
         */
        private String topUp;
        private String revenue;
        private String vipExpiry;
        /**
         * The three per-message, voice and video prices are text too; parse them before comparing
         * with a balance.
         */
        private String msgPrice;
        private String voicePrice;
        private String videoPrice;
        /**
         * vipLevel, userWealth and userCharm are the only numeric values; an absent one reads as
         * 0, which is also what a non-VIP level looks like.
         */
        private int vipLevel;
        private int userWealth;
        private int userCharm;
        /**
         * Boolean flags default to false when the reply omits them, so a missing flag reads the
         * same as an explicit false.
         */
        private boolean real;
        private boolean face;
        private boolean wechat;
        private boolean followed;
        private boolean blocked;
        private boolean friend;
        private boolean call;
        private boolean voice;
        private boolean video;
        private boolean promotion;
        private boolean hideWealth;
        private boolean hideGiftWall;
        /**
         * Album images as their own type; the list is null rather than empty when absent.
         */
        private List<AppUsersAlbumsDO> appUsersAlbumsDOList;
        /**
         * Level tables sent with the profile, one row per level for wealth and one for charm.
         */
        private List<LevelWealthBean> levelWealth;
        private List<LevelCharmBean> levelCharm;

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

        public String getUserPhone() {
            return userPhone;
        }

        public String getUserCity() {
            return userCity;
        }

        public String getUserHeight() {
            return userHeight;
        }

        public String getUserJob() {
            return userJob;
        }

        public String getUserEducation() {
            return userEducation;
        }

        public String getMonthlyIncome() {
            return monthlyIncome;
        }

        public String getMaritalStatus() {
            return maritalStatus;
        }

        public String getHometown() {
            return hometown;
        }

        public String getUserSignature() {
            return userSignature;
        }

        public String getUserTags() {
            return userTags;
        }

        public String getUserVideo() {
            return userVideo;
        }

        public String getFriendRemark() {
            return friendRemark;
        }

        public String getUserInviteCode() {
            return userInviteCode;
        }

        public String getUserInviteCodeUrlNew() {
            return userInviteCodeUrlNew;
        }

        public String getTopUp() {
            return topUp;
        }

        public String getRevenue() {
            return revenue;
        }

        public String getVipExpiry() {
            return vipExpiry;
        }

        public String getMsgPrice() {
            return msgPrice;
        }

        public String getVoicePrice() {
            return voicePrice;
        }

        public String getVideoPrice() {
            return videoPrice;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public int getUserWealth() {
            return userWealth;
        }

        public int getUserCharm() {
            return userCharm;
        }

        public boolean isReal() {
            return real;
        }

        public boolean isFace() {
            return face;
        }

        public boolean isWechat() {
            return wechat;
        }

        public boolean isFollowed() {
            return followed;
        }

        public boolean isBlocked() {
            return blocked;
        }

        public boolean isFriend() {
            return friend;
        }

        /**
         * The only setter in DataBean, so friend is the one field that can be changed on a parsed
         * or cached profile.
         */
        public void setFriend(boolean friend) {
            this.friend = friend;
        }

        public boolean isCall() {
            return call;
        }

        public boolean isVoice() {
            return voice;
        }

        public boolean isVideo() {
            return video;
        }

        public boolean isPromotion() {
            return promotion;
        }

        public boolean isHideWealth() {
            return hideWealth;
        }

        public boolean isHideGiftWall() {
            return hideGiftWall;
        }

        public List<AppUsersAlbumsDO> getAppUsersAlbumsDOList() {
            return appUsersAlbumsDOList;
        }

        public List<LevelWealthBean> getLevelWealth() {
            return levelWealth;
        }

        public List<LevelCharmBean> getLevelCharm() {
            return levelCharm;
        }

        /**
         * One wealth level: its number, a title for each gender and a wealth value, all fixed by
         * the reply.
         */
        public static class LevelWealthBean implements Serializable {

            private int level;
            private String titleBoy;
            private String titleGirl;
            private int wealthValue;

            public int getLevel() {
                return level;
            }

            public String getTitleBoy() {
                return titleBoy;
            }

            public String getTitleGirl() {
                return titleGirl;
            }

            public int getWealthValue() {
                return wealthValue;
            }
        }

        /**
         * Same shape as LevelWealthBean with a charm value in place of the wealth value.
         */
        public static class LevelCharmBean implements Serializable {

            private int level;
            private String titleBoy;
            private String titleGirl;
            private int charmValue;

            public int getLevel() {
                return level;
            }

            public String getTitleBoy() {
                return titleBoy;
            }

            public String getTitleGirl() {
                return titleGirl;
            }

            public int getCharmValue() {
                return charmValue;
            }
        }
    }

    /**
     * Nested directly in UserInfoBean rather than in DataBean, so other code refers to it as
     * UserInfoBean.AppUsersAlbumsDO.
     */
    public static class AppUsersAlbumsDO implements Serializable {

        /**
         * Set only by the constructor or the parser; there is no setter.
         */
        private String imageUrl;

        /**
         * Gson builds these from replies; the app builds them only to preview picked files.
         */
        public AppUsersAlbumsDO(String imageUrl) {
            // Being the only constructor, this leaves the class without a no-argument one.
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
