/*
 * Reply whose data is a list of rows: id, pickupLine, voiceUrl, length, imageUrl and status, all
 * Strings.
 */
package com.caltato.qudao.bean;

import java.util.List;

public class PickupListBean extends BaseBean {

    private List<PickupBean> data;

    public List<PickupBean> getData() {
        return data;
    }

    public static class PickupBean {

        private String id;
        private String pickupLine;
        private String voiceUrl;
        /**
         * A String, so duration arithmetic needs parsing first.
         */
        private String length;
        private String imageUrl;
        private String status;

        public String getId() {
            return id;
        }

        public String getPickupLine() {
            return pickupLine;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public String getLength() {
            return length;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getStatus() {
            return status;
        }
    }
}
