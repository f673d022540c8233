/*
 * Holds a price and ratio configuration under data, mixing String amounts with numeric fields:
 * girlAudioRatio, girlVideoRatio and virtualCouplePrices are doubles, and coupleProportion is an
 * int. The class only stores values, and its accessors do no parsing, rounding or range checks.
 * Numeric fields read as 0 when never set.
 */
package com.caltato.qudao.bean;

public class ConfigPriceBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The accessors are not in field order; id, for example, has its getter and setter after the
     * love and couple fields.
     */
    public static class DataBean {
        private String id;

        /**
         * Each gender's photos are kept as a single string; no list or separator handling is done
         * here.
         */
        private String manPhotos;
        private String womanPhotos;

        /**
         * Commission values are Strings, so any rate arithmetic needs a parse first, and null
         * passes through unchanged.
         */
        private String downRechargeCommission;
        private String downProfitCommission;

        /**
         * Default message, voice and video prices are kept as text, and this class keeps no link
         * between them and price fields held elsewhere.
         */
        private String msgDefaultPrice;
        private String voiceDefaultPrice;
        private String videoDefaultPrice;


        private String giftWall; // 礼物墙
        private String hitOn;
        private String videoMatchingPrice; // 视频撮合
        private String voiceMatchingPrice; // 语音撮合

        /**
         * Doubles store binary approximations, so a ratio such as 0.1 is not held exactly, and
         * amounts computed from it may show tiny fractional errors. An absent value reads as 0.0,
         * which cannot be told apart from a real zero.
         */
        private double girlAudioRatio;
        private double girlVideoRatio;

        /**
         * As an int, this proportion holds only whole numbers and defaults to 0, while the similar
         * loveProportion is a String.
         */
        private int coupleProportion;
        /**
         * Unlike the other prices, this one is a double rather than a String.
         */
        private double virtualCouplePrices;

        /**
         * The couple days and the love price, minimum and proportion stay as text for the caller
         * to parse.
         */
        private String coupleDay;
        private String lovePrice;
        private String loveMin;
        private String loveProportion;

        public String getManPhotos() {
            return manPhotos;
        }

        public void setManPhotos(String manPhotos) {
            this.manPhotos = manPhotos;
        }

        public String getWomanPhotos() {
            return womanPhotos;
        }

        public void setWomanPhotos(String womanPhotos) {
            this.womanPhotos = womanPhotos;
        }

        public String getLoveProportion() {
            return loveProportion;
        }

        public void setLoveProportion(String loveProportion) {
            this.loveProportion = loveProportion;
        }

        public String getLoveMin() {
            return loveMin;
        }

        public void setLoveMin(String loveMin) {
            this.loveMin = loveMin;
        }

        public String getLovePrice() {
            return lovePrice;
        }

        public void setLovePrice(String lovePrice) {
            this.lovePrice = lovePrice;
        }

        public String getCoupleDay() {
            return coupleDay;
        }

        public void setCoupleDay(String coupleDay) {
            this.coupleDay = coupleDay;
        }

        /**
         * Returns the primitive directly, so there is no null case here; it returns 0 when nothing
         * was set.
         */
        public int getCoupleProportion() {
            return coupleProportion;
        }

        public void setCoupleProportion(int coupleProportion) {
            this.coupleProportion = coupleProportion;
        }

        public double getVirtualCouplePrices() {
            return virtualCouplePrices;
        }

        public void setVirtualCouplePrices(double virtualCouplePrices) {
            this.virtualCouplePrices = virtualCouplePrices;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDownRechargeCommission() {
            return downRechargeCommission;
        }

        public void setDownRechargeCommission(String downRechargeCommission) {
            this.downRechargeCommission = downRechargeCommission;
        }

        public String getDownProfitCommission() {
            return downProfitCommission;
        }

        public void setDownProfitCommission(String downProfitCommission) {
            this.downProfitCommission = downProfitCommission;
        }

        public String getMsgDefaultPrice() {
            return msgDefaultPrice;
        }

        public void setMsgDefaultPrice(String msgDefaultPrice) {
            this.msgDefaultPrice = msgDefaultPrice;
        }

        public String getVoiceDefaultPrice() {
            return voiceDefaultPrice;
        }

        public void setVoiceDefaultPrice(String voiceDefaultPrice) {
            this.voiceDefaultPrice = voiceDefaultPrice;
        }

        public String getVideoDefaultPrice() {
            return videoDefaultPrice;
        }

        public void setVideoDefaultPrice(String videoDefaultPrice) {
            this.videoDefaultPrice = videoDefaultPrice;
        }

        public String getGiftWall() {
            return giftWall;
        }

        public void setGiftWall(String giftWall) {
            this.giftWall = giftWall;
        }

        public String getHitOn() {
            return hitOn;
        }

        public void setHitOn(String hitOn) {
            this.hitOn = hitOn;
        }

        public String getVideoMatchingPrice() {
            return videoMatchingPrice;
        }

        public void setVideoMatchingPrice(String videoMatchingPrice) {
            this.videoMatchingPrice = videoMatchingPrice;
        }

        public String getVoiceMatchingPrice() {
            return voiceMatchingPrice;
        }

        public void setVoiceMatchingPrice(String voiceMatchingPrice) {
            this.voiceMatchingPrice = voiceMatchingPrice;
        }

        public double getGirlAudioRatio() {
            return girlAudioRatio;
        }

        public void setGirlAudioRatio(double girlAudioRatio) {
            this.girlAudioRatio = girlAudioRatio;
        }

        public double getGirlVideoRatio() {
            return girlVideoRatio;
        }

        public void setGirlVideoRatio(double girlVideoRatio) {
            this.girlVideoRatio = girlVideoRatio;
        }
    }
}
