// Stand-in for the RongCloud RTC SDK's RCRTCASRContent: a speech-recognition result (type only).
package cn.rongcloud.rtc.api;

public class RCRTCASRContent {
}
