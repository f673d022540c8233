/*
 * Reply whose data is a list of level rows: level, title and permission as Strings, privilegeValue
 * as an int.
 */
package com.caltato.qudao.bean;

import java.util.List;

public class IntimacyListBean extends BaseBean {

    private List<IntimacyBean> data;

    public List<IntimacyBean> getData() {
        return data;
    }

    public static class IntimacyBean {

        /**
         * A String, so ordering rows by level needs parsing.
         */
        private String level;
        private String title;
        private String permission;
        private int privilegeValue;

        public String getLevel() {
            return level;
        }

        public String getTitle() {
            return title;
        }

        public String getPermission() {
            return permission;
        }

        public int getPrivilegeValue() {
            return privilegeValue;
        }
    }
}
