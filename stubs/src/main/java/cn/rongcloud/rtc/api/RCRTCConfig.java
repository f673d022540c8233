// Stand-in for the RongCloud RTC SDK's RCRTCConfig: codec settings, only kept.
package cn.rongcloud.rtc.api;

public class RCRTCConfig {

    public static class Builder {

        private boolean hardwareEncoder;
        private boolean hardwareEncoderHighProfile;
        private boolean hardwareDecoder;
        private boolean encoderTexture;

        public static Builder create() {
            return new Builder();
        }

        /**
         * Only stores the flag, which nothing reads; the SDK's Builder also has build(), for the
         * engine's init.
         */
        public Builder enableHardwareEncoder(boolean enable) {
            hardwareEncoder = enable;
            return this;
        }

        public Builder enableHardwareEncoderHighProfile(boolean enable) {
            hardwareEncoderHighProfile = enable;
            return this;
        }

        public Builder enableHardwareDecoder(boolean enable) {
            hardwareDecoder = enable;
            return this;
        }

        public Builder enableEncoderTexture(boolean enable) {
            encoderTexture = enable;
            return this;
        }
    }
}
