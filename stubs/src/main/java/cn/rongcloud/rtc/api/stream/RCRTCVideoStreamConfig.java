// Stand-in for the RongCloud RTC SDK's RCRTCVideoStreamConfig: video stream settings, only kept.
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCParamsType;

public class RCRTCVideoStreamConfig {

    public static class Builder {

        private RCRTCParamsType.RCRTCVideoResolution videoResolution;
        private RCRTCParamsType.RCRTCVideoFps videoFps;
        private int minRate;
        private int maxRate;

        public static Builder create() {
            return new Builder();
        }

        /**
         * Only stores the value, which nothing reads; unlike the SDK's Builder, there is no
         * build().
         */
        public Builder setVideoResolution(RCRTCParamsType.RCRTCVideoResolution videoResolution) {
            this.videoResolution = videoResolution;
            return this;
        }

        public Builder setVideoFps(RCRTCParamsType.RCRTCVideoFps videoFps) {
            this.videoFps = videoFps;
            return this;
        }

        public Builder setMinRate(int minRate) {
            this.minRate = minRate;
            return this;
        }

        public Builder setMaxRate(int maxRate) {
            this.maxRate = maxRate;
            return this;
        }
    }
}
