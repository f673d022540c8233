// Stand-in for the RongCloud call SDK's RongCallClient: one call at a time and no media. The peer's side
// is played through the public receiveCall/peer* methods (by the backend stand-in or a test).
package io.rong.calllib;

import android.app.ActivityThread;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import cn.rongcloud.rtc.api.RCRTCConfig;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import io.rong.imlib.model.Conversation;

import static io.rong.calllib.RongCallCommon.CallDisconnectedReason.*;

public class RongCallClient {

    // The user type onRemoteUserJoined reports for a normal (not observing) member.
    private static final int USER_TYPE_NORMAL = 1;
    private static final int ERROR_NO_PREVIEW = -1;
    private static final long JOIN_DELAY = 500;

    private static final RongCallClient instance = new RongCallClient();
    private static IRongReceivedCallListener receivedCallListener;
    /**
     * The call server's status callback to the app's server (the backend stand-in sets it): a session
     * with true when it connects, with false when it ends.
     */
    public static BiConsumer<RongCallSession, Boolean> serverCallback = (s, connected) -> { };

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IRongCallListener listener;
    private RongCallSession session;
    private int callCount;
    private RCRTCVideoStreamConfig.Builder videoConfig;
    private RCRTCConfig.Builder rtcConfig;

    public static RongCallClient getInstance() {
        return instance;
    }

    public static void setReceivedCallListener(IRongReceivedCallListener receivedListener) {
        receivedCallListener = receivedListener;
    }

    /**
     * One slot: each screen or service replaces the last. Events go to whichever listener is set
     * when they are delivered.
     */
    public void setVoIPCallListener(IRongCallListener callListener) {
        listener = callListener;
    }

    public RongCallSession getCallSession() {
        return session;
    }

    /**
     * userIds, observerUserIds and the conversation type are ignored: targetId is the only peer,
     * whereas the SDK invites each listed user.
     */
    public void startCall(Conversation.ConversationType conversationType, String targetId, List<String> userIds,
                          List<String> observerUserIds, RongCallCommon.CallMediaType mediaType, String extra) {
        RongCallSession s = newSession(targetId, mediaType, extra, false);
        report(l -> l.onCallOutgoing(s, s.localVideo));
    }

    public void startCall(int cameraId, boolean isMirror, Conversation.ConversationType conversationType, String targetId,
                          List<String> userIds, List<String> observerUserIds, RongCallCommon.CallMediaType mediaType,
                          String extra, StartCameraCallback callback) {
        RongCallSession s = newSession(targetId, mediaType, extra, false);
        // Camera 1 is the front camera.
        s.frontCamera = cameraId == 1;
        if (s.localVideo != null) {
            s.localVideo.setMirror(isMirror);
        }
        // Opening the camera never fails here, so callback.onError is never called.
        handler.post(() -> callback.onDone(s.frontCamera));
        report(l -> l.onCallOutgoing(s, s.localVideo));
    }

    /**
     * Joining the call's media takes a moment, as over a network: the call connects JOIN_DELAY later
     * (by then the screen that answered has usually opened the call screen).
     */
    public void acceptCall(String callId) {
        RongCallSession s = current(callId);
        if (s != null && s.incoming && !s.connected) {
            handler.postDelayed(() -> {
                if (session == s && !s.connected) {
                    connect(s);
                }
            }, JOIN_DELAY);
        }
    }

    public void hangUpCall(String callId) {
        RongCallSession s = current(callId);
        if (s != null) {
            end(s, s.connected ? HANGUP : s.incoming ? REJECT : CANCEL);
        }
    }

    /**
     * Only records the choice on the session; no audio is rerouted to the speaker, as the SDK
     * would do.
     */
    public void setEnableSpeakerphone(boolean enabled) {
        if (session != null) {
            session.speakerphone = enabled;
        }
    }

    public void setEnableLocalAudio(boolean enabled) {
        if (session != null) {
            session.localAudio = enabled;
        }
    }

    /**
     * Flips the recorded flag only; no camera is switched.
     */
    public void switchCamera() {
        if (session != null) {
            session.frontCamera = !session.frontCamera;
        }
    }

    /**
     * No frames flow through the stand-in, so there is no observer to remove.
     */
    public void unregisterVideoFrameObserver() {
    }

    /**
     * Hands over the local view of the current video call; an audio call or no call has none.
     */
    public void startIncomingPreview(StartIncomingPreviewCallback callback) {
        RongCallSession s = session;
        handler.post(() -> {
            if (s != null && s.localVideo != null) {
                callback.onDone(true, s.localVideo);
            } else {
                callback.onError(ERROR_NO_PREVIEW);
            }
        });
    }

    /**
     * The stand-in uses no camera or microphone, so the permission result changes nothing.
     */
    public void onPermissionGranted() {
    }

    public void onPermissionDenied() {
    }

    /**
     * The builder is kept but never read, so no stream setting takes effect here, unlike in the
     * SDK.
     */
    public void setVideoConfig(RCRTCVideoStreamConfig.Builder builder) {
        videoConfig = builder;
    }

    public void setRTCConfig(RCRTCConfig.Builder builder) {
        rtcConfig = builder;
    }

    // ---- the peer's side ----

    /**
     * A peer calls this user. Returns the new session, or null when a call is already going on
     * (the line is busy).
     */
    public RongCallSession receiveCall(String callerId, RongCallCommon.CallMediaType mediaType, String extra) {
        if (session != null) {
            return null;
        }
        RongCallSession s = newSession(callerId, mediaType, extra, true);
        handler.post(() -> {
            if (receivedCallListener != null) {
                receivedCallListener.onReceivedCall(s);
            }
        });
        report(l -> l.onCallIncoming(s, s.localVideo));
        return s;
    }

    public void peerRinging() {
        RongCallSession s = outgoingWaiting();
        if (s != null) {
            report(l -> l.onRemoteUserRinging(s.targetId));
        }
    }

    public void peerAccept() {
        RongCallSession s = outgoingWaiting();
        if (s != null) {
            report(l -> l.onRemoteUserAccept(s.targetId, s.mediaType));
            connect(s);
        }
    }

    public void peerBusy() {
        RongCallSession s = outgoingWaiting();
        if (s != null) {
            end(s, REMOTE_BUSY_LINE);
        }
    }

    /**
     * The peer leaves: before an answer it cancels (incoming) or rejects (outgoing), after it hangs up.
     */
    public void peerHangUp() {
        RongCallSession s = session;
        if (s == null) {
            return;
        }
        if (s.connected) {
            report(l -> l.onRemoteUserLeft(s.targetId, REMOTE_HANGUP));
            end(s, REMOTE_HANGUP);
        } else {
            end(s, s.incoming ? REMOTE_CANCEL : REMOTE_REJECT);
        }
    }

    private RongCallSession newSession(String targetId, RongCallCommon.CallMediaType mediaType, String extra, boolean incoming) {
        RongCallSession s = new RongCallSession("call_" + (++callCount), targetId, mediaType, extra, incoming);
        if (mediaType == RongCallCommon.CallMediaType.VIDEO) {
            Context context = ActivityThread.currentApplication();
            s.localVideo = new RCRTCVideoView(context, null);
            s.remoteVideo = new RCRTCVideoView(context, null);
        }
        session = s;
        return s;
    }

    private RongCallSession current(String callId) {
        return session != null && session.callId.equals(callId) ? session : null;
    }

    private RongCallSession outgoingWaiting() {
        return session != null && !session.incoming && !session.connected ? session : null;
    }

    private void connect(RongCallSession s) {
        s.connected = true;
        s.activeTime = System.currentTimeMillis();
        serverCallback.accept(s, true);
        report(l -> l.onCallConnected(s, s.localVideo));
        report(l -> l.onRemoteUserJoined(s.targetId, s.mediaType, USER_TYPE_NORMAL, s.remoteVideo));
    }

    private void end(RongCallSession s, RongCallCommon.CallDisconnectedReason reason) {
        s.connected = false;
        session = null;
        serverCallback.accept(s, false);
        report(l -> l.onCallDisconnected(s, reason));
    }

    private void report(Consumer<IRongCallListener> event) {
        handler.post(() -> {
            if (listener != null) {
                event.accept(listener);
            }
        });
    }
}
