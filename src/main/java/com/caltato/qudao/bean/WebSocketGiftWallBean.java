/*
 * Full shape of a gift-wall socket frame, parsed after the frame's type has been read. Like the
 * other socket beans it does not extend BaseBean, since frames carry no code or message. The one
 * record holds giver, receiver and gift details as text.
 */
package com.caltato.qudao.bean;

public class WebSocketGiftWallBean {

    private GiftRecordBean giftRecord;

    public GiftRecordBean getGiftRecord() {
        return giftRecord;
    }

    public static class GiftRecordBean {

        private String giverNick;
        private String giverAvatar;
        private String acceptNick;
        private String acceptAvatar;
        private String giftName;
        private String giftIcon;
        /**
         * Price and timestamp arrive as text, so sorting or summing them needs a parse first.
         */
        private String giftPrice;
        private String timestamp;

        public String getGiverNick() {
            return giverNick;
        }

        public String getGiverAvatar() {
            return giverAvatar;
        }

        public String getAcceptNick() {
            return acceptNick;
        }

        public String getAcceptAvatar() {
            return acceptAvatar;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getGiftIcon() {
            return giftIcon;
        }

        public String getGiftPrice() {
            return giftPrice;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
