/*
 * Reply whose data is one gift: name, icon, price and animation, all Strings.
 */
package com.caltato.qudao.bean;

public class GiftBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String icon;
        /**
         * A String here, while GiftListBean's rows hold price as a double.
         */
        private String price;
        private String animation;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getPrice() {
            return price;
        }

        public String getAnimation() {
            return animation;
        }
    }
}
