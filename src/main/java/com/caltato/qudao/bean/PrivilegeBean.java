/*
 * Reply whose single data object gives the intimacyScore, a relationship label, voice and video
 * flags, and a list of levels.
 */
package com.caltato.qudao.bean;

import java.util.List;

public class PrivilegeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int intimacyScore;
        private String relationship;
        /**
         * voice and video are plain booleans and read false when nothing sets them.
         */
        private boolean voice;
        private boolean video;
        private List<LevelBean> level;

        public int getIntimacyScore() {
            return intimacyScore;
        }

        public String getRelationship() {
            return relationship;
        }

        public boolean isVoice() {
            return voice;
        }

        public boolean isVideo() {
            return video;
        }

        public List<LevelBean> getLevel() {
            return level;
        }

        /**
         * Nested inside DataBean, so outside code names it PrivilegeBean.DataBean.LevelBean.
         */
        public static class LevelBean {

            private String title;
            private int privilegeValue;

            public String getTitle() {
                return title;
            }

            public int getPrivilegeValue() {
                return privilegeValue;
            }
        }
    }
}
