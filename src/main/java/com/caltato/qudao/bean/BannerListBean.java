package com.caltato.qudao.bean;

public class BannerListBean extends BaseBean {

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
