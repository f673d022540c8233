/*
 * Reply whose data lists payment methods: code, name, icon address and a default flag.
 */
package com.caltato.qudao.bean;

import java.util.List;

public class PayMethodsListBean extends BaseBean {

    private List<PayMethodsBean> data;

    public List<PayMethodsBean> getData() {
        return data;
    }

    public static class PayMethodsBean {

        /**
         * Not the int code from BaseBean; this nested class doesn't extend it, and its code is a
         * String.
         */
        private String code;
        private String name;
        private String iconUrl;
        private boolean isDefault;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public boolean isDefault() {
            return isDefault;
        }

        /**
         * The only setter; it lets the default flag move between rows in place, and clearing the
         * old row is left to the caller.
         */
        public void setDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }
    }
}
