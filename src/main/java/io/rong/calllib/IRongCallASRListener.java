/*
 * Callback contract for a call's ASR events: recognized content, realtime translation content,
 * start and stop notices, and errors given as integer codes.
 */
package io.rong.calllib;

import cn.rongcloud.rtc.api.RCRTCASRContent;
import cn.rongcloud.rtc.api.RCRTCRealtimeTranslationContent;

public interface IRongCallASRListener {

    void onReceiveASRContent(RCRTCASRContent content);

    void onReceiveRealtimeTranslationContent(RCRTCRealtimeTranslationContent content);

    void onReceiveStartASR();

    void onReceiveStopASR();

    void onASRError(int error);
}
