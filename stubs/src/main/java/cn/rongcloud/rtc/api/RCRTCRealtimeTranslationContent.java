// Stand-in for the RongCloud RTC SDK's RCRTCRealtimeTranslationContent: a live translation result (type only).
package cn.rongcloud.rtc.api;

public class RCRTCRealtimeTranslationContent {
}
