// Stand-in for the RongCloud call SDK's RongCallSession: one call between this user and one peer.
package io.rong.calllib;

import cn.rongcloud.rtc.api.stream.RCRTCVideoView;

public class RongCallSession {

    final String callId;
    final String targetId;
    final RongCallCommon.CallMediaType mediaType;
    final String extra;
    // true when the peer called us
    final boolean incoming;
    boolean connected;
    // when the call connected, in ms; 0 until then
    long activeTime;
    boolean speakerphone;
    boolean localAudio = true;
    boolean frontCamera = true;
    // Only video calls have views; both stay null for audio.
    RCRTCVideoView localVideo;
    RCRTCVideoView remoteVideo;

    RongCallSession(String callId, String targetId, RongCallCommon.CallMediaType mediaType, String extra, boolean incoming) {
        this.callId = callId;
        this.targetId = targetId;
        this.mediaType = mediaType;
        this.extra = extra;
        this.incoming = incoming;
    }

    public String getCallId() {
        return callId;
    }

    public String getTargetId() {
        return targetId;
    }

    public RongCallCommon.CallMediaType getMediaType() {
        return mediaType;
    }

    public String getExtra() {
        return extra;
    }

    public long getActiveTime() {
        return activeTime;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    public boolean isLocalAudioEnabled() {
        return localAudio;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }
}
