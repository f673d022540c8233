/*
 * Reply whose data holds a single loveLetter String.
 */
package com.caltato.qudao.bean;

public class LoveLetterBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String loveLetter;

        public String getLoveLetter() {
            return loveLetter;
        }
    }
}
