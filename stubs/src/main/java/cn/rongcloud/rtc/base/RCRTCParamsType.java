// Stand-in for the RongCloud RTC SDK's RCRTCParamsType: the video settings the app picks.
package cn.rongcloud.rtc.base;

public class RCRTCParamsType {

    public enum RCRTCVideoResolution {
        RESOLUTION_1080_1920
    }

    public enum RCRTCVideoFps {
        Fps_30
    }
}
