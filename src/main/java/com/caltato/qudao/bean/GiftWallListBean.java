/*
 * Holds a gift-wall reply as a plain List of GiftWallBean entries under data, with no paging
 * counters, unlike the block-list reply. Each entry records the giver's and receiver's nick and
 * avatar, the gift's name, icon and price, and a timestamp, all as Strings.
 */
package com.caltato.qudao.bean;

import java.util.List;

public class GiftWallListBean extends BaseBean {

    /**
     * Null until set; getData returns this same list object, so edits made through it change the
     * bean.
     */
    private List<GiftWallBean> data;

    public List<GiftWallBean> getData() {
        return data;
    }

    public void setData(List<GiftWallBean> data) {
        this.data = data;
    }

    public static class GiftWallBean {
        private String giverAvatar;
        private String giverNick;
        private String acceptAvatar;
        private String acceptNick;
        private String giftIcon;
        /**
         * Timestamp and price stay as text, so sorting entries by either one needs parsing first,
         * because string order places "9" after "10".
         */
        private String timestamp;
        private String giftName;
        private String giftPrice;

        /**
         * The accessors are not in field order; each one returns or replaces one String without
         * any checks.
         */
        public String getAcceptNick() {
            return acceptNick;
        }

        public void setAcceptNick(String acceptNick) {
            this.acceptNick = acceptNick;
        }

        public String getGiftIcon() {
            return giftIcon;
        }

        public void setGiftIcon(String giftIcon) {
            this.giftIcon = giftIcon;
        }

        public String getAcceptAvatar() {
            return acceptAvatar;
        }

        public void setAcceptAvatar(String acceptAvatar) {
            this.acceptAvatar = acceptAvatar;
        }

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public String getGiftPrice() {
            return giftPrice;
        }

        public void setGiftPrice(String giftPrice) {
            this.giftPrice = giftPrice;
        }

        public String getGiverAvatar() {
            return giverAvatar;
        }

        public void setGiverAvatar(String giverAvatar) {
            this.giverAvatar = giverAvatar;
        }

        public String getGiverNick() {
            return giverNick;
        }

        public void setGiverNick(String giverNick) {
            this.giverNick = giverNick;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
