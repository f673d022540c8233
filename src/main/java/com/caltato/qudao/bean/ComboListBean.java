/*
 * Reply whose data is a list of packages, each with an id, name, price, original price and default
 * flag.
 */
package com.caltato.qudao.bean;

import java.util.List;

public class ComboListBean extends BaseBean {

    private List<ComboBean> data;

    public List<ComboBean> getData() {
        return data;
    }

    public static class ComboBean {

        private String id;
        private String packageName;
        /**
         * price and originalPrice are whole ints, so a fractional amount can't be held.
         */
        private int price;
        private int originalPrice;
        /**
         * The getter is isDefault(), the same as the field name.
         */
        private boolean isDefault;

        public String getId() {
            return id;
        }

        public String getPackageName() {
            return packageName;
        }

        public int getPrice() {
            return price;
        }

        public int getOriginalPrice() {
            return originalPrice;
        }

        public boolean isDefault() {
            return isDefault;
        }
    }
}
