/*
 * Reply whose data is a list of banners, each pairing an image address with a page address.
 */
package com.caltato.qudao.bean;

import java.util.List;

public class BannerListBean extends BaseBean {

    /**
     * Stays null if nothing fills it, so check before iterating.
     */
    private List<BannerBean> data;

    public List<BannerBean> getData() {
        return data;
    }

    public static class BannerBean {

        private String bannerImg;
        private String h5Url;

        public String getBannerImg() {
            return bannerImg;
        }

        public String getH5Url() {
            return h5Url;
        }
    }
}
