/*
 * Holds app-wide settings under data: a DataBean that joins a SystemData of contact, notice and
 * image entries with an AD block of ad-network ids, ad slot ids, reward counters and switches.
 * Reads go through getData() and then getAd() or getSystem(), and any step returns null if it was
 * never set. No class here validates input or adds defaults beyond Java's, so booleans read false
 * and ints and longs read 0 until set.
 */
package com.caltato.qudao.bean;

import java.io.Serializable;

/**
 * Serializable, and DataBean, SystemData and AD are inner classes that implement it too.
 * Each of them also holds a hidden reference to the outer
 * instance.
 */
public class SystemInfoBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so it can only be created through an existing SystemInfoBean, for
     * example outer.new DataBean(). The same holds for SystemData and AD.
     */
    public class DataBean implements Serializable {

        /**
         * The field is named adInfo while its accessors are getAd and setAd. Both accessors read
         * and write this same field.
         */
        private  AD  adInfo;

        private SystemData  system;

        public AD getAd() {
            return adInfo;
        }

        public SystemData getSystem() {
            return system;
        }

        public void setAd(AD adInfo) {

            this.adInfo = adInfo;
        }

        public void setSystem(SystemData system) {
            this.system = system;
        }
    }

    /**
     * All eleven fields are Strings with plain getter and setter pairs and no checks, so a null or
     * empty value reaches callers unchanged.
     */
    public class SystemData implements Serializable {

        private String qq;
        private String artificialUrl;
        private String notice;
        private String specialNote;
        private String official;
        private String recordNumber;
        /**
         * youliaoImgNan and youliaoImgNv are independent fields, and setting one leaves the other
         * untouched. Callers choosing between them must cope with either being null.
         */
        private String youliaoImgNan;
        private String youliaoImgNv;
        /**
         * The three press fields are likewise separate Strings. Any numeric use of them needs
         * parsing, which fails on null.
         */
        private String pressClick;
        private String pressDeepClick;
        private String pressBrush;

        public String getPressClick() {
            return pressClick;
        }

        public String getPressDeepClick() {
            return pressDeepClick;
        }

        public void setPressClick(String pressClick) {
            this.pressClick = pressClick;
        }

        public void setPressDeepClick(String pressDeepClick) {
            this.pressDeepClick = pressDeepClick;
        }

        public String getPressBrush() {
            return pressBrush;
        }

        public void setPressBrush(String pressBrush) {
            this.pressBrush = pressBrush;
        }

        public String getYouliaoImgNan() {
            return youliaoImgNan;
        }

        public String getYouliaoImgNv() {
            return youliaoImgNv;
        }

        public void setYouliaoImgNan(String youliaoImgNan) {
            this.youliaoImgNan = youliaoImgNan;
        }

        public void setYouliaoImgNv(String youliaoImgNv) {
            this.youliaoImgNv = youliaoImgNv;
        }

        public String getQq() {

            return qq;
        }

        public String getRecordNumber() {
            return recordNumber;
        }

        public String getArtificialUrl() {
            return artificialUrl;
        }

        public String getNotice() {
            return notice;
        }

        public String getSpecialNote() {
            return specialNote;
        }

        public String getOfficial() {
            return official;
        }

        public void setQq(String qq) {

            this.qq = qq;
        }

        public void setRecordNumber(String recordNumber) {
            this.recordNumber = recordNumber;
        }

        public void setArtificialUrl(String artificialUrl) {
            this.artificialUrl = artificialUrl;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setSpecialNote(String specialNote) {
            this.specialNote = specialNote;
        }

        public void setOfficial(String official) {
            this.official = official;
        }

    }


    /**
     * Mixes String ids for each ad slot type with numeric and boolean settings. The primitives
     * default to 0 or false, so an AD built without setting them reports every switch off and
     * every counter at zero.
     */
    public class AD implements Serializable {

        private String id;
        private String appId;
        private String appName;
        private String packageName;
        private String splashAd;
        private String rewardedVideoAd;
        private String interstitialAd;
        private String bannerAd;
        private String feedAd;
        private String drawAd;
        private String kuaiAppId;
        /**
         * kuaiVideoId is a long while kuaiAppId is a String, so the two are set and compared in
         * different ways.
         */
        private long kuaiVideoId;
        /**
         * motivateSum and motivateNum are separate ints with no relation checked here. Nothing in
         * this class keeps motivateNum at or below motivateSum, or either of them non-negative.
         */
        private int motivateSum;
        private int motivateNum;
        private boolean adBool;
        /**
         *是否打开广投
         */
        private boolean adType;

        public Object getGrouping() {
            return grouping;
        }

        public void setGrouping(Object grouping) {
            this.grouping = grouping;
        }

        /**
         * Typed as Object, so it holds whatever value was set. Serializing this AD throws
         * NotSerializableException if that value's class is not Serializable; null serializes
         * without error.
         */
        private Object grouping;

        /**
         * Stored as an int with no range check, so any value that is set, including a negative
         * one, is returned unchanged.
         */
        private int randomProportion;

        public int getRandomProportion() {
            return randomProportion;
        }

        public void setRandomProportion(int randomProportion) {
            this.randomProportion = randomProportion;
        }

        public boolean isAdType() {
            return adType;
        }

        public void setAdType(boolean adType) {
            this.adType = adType;
        }

        public boolean isAdBool() {
            return adBool;
        }

        public void setAdBool(boolean adBool) {
            this.adBool = adBool;
        }

        public int getMotivateSum() {
            return motivateSum;
        }

        public int getMotivateNum() {
            return motivateNum;
        }

        public void setMotivateSum(int motivateSum) {
            this.motivateSum = motivateSum;
        }

        public void setMotivateNum(int motivateNum) {
            this.motivateNum = motivateNum;
        }

        public String getDrawAd() {
            return drawAd;
        }

        public void setDrawAd(String drawAd) {
            this.drawAd = drawAd;
        }



        public String getId() {
            return id;
        }

        public String getAppId() {
            return appId;
        }

        public String getFeedAd() {
            return feedAd;
        }

        public String getAppName() {
            return appName;
        }

        public String getBannerAd() {
            return bannerAd;
        }

        public String getSplashAd() {
            return splashAd;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getInterstitialAd() {
            return interstitialAd;
        }

        public String getRewardedVideoAd() {
            return rewardedVideoAd;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setFeedAd(String feedAd) {
            this.feedAd = feedAd;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setBannerAd(String bannerAd) {
            this.bannerAd = bannerAd;
        }

        public void setSplashAd(String splashAd) {
            this.splashAd = splashAd;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setInterstitialAd(String interstitialAd) {
            this.interstitialAd = interstitialAd;
        }

        public void setRewardedVideoAd(String rewardedVideoAd) {
            this.rewardedVideoAd = rewardedVideoAd;
        }

        public String getKuaiAppId() {
            return kuaiAppId;
        }

        public long getKuaiVideoId() {
            return kuaiVideoId;
        }

        public void setKuaiAppId(String kuaiAppId) {
            this.kuaiAppId = kuaiAppId;
        }

        public void setKuaiVideoId(long kuaiVideoId) {
            this.kuaiVideoId = kuaiVideoId;
        }
    }

}
