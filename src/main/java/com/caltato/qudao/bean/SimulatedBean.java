/*
 * Reply whose data carries two text values, target and background; data stays null when the reply
 * holds none.
 */
package com.caltato.qudao.bean;

public class SimulatedBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String target;
        private String background;

        public String getTarget() {
            return target;
        }

        public String getBackground() {
            return background;
        }
    }
}
