// Stand-in for the RongCloud call SDK's internal RongCallManager, as far as SignalUtils uses it.
package io.rong.calllib;

import io.rong.imlib.model.Message;

public class RongCallManager {

    private static final RongCallManager instance = new RongCallManager();

    public interface SignalCallback {

        void onSuccess(String userId, String mediaId);

        void onError(int errorCode);
    }

    public static RongCallManager getInstance() {
        return instance;
    }

    /**
     * The stand-in has no media server, so the room is the current call itself.
     */
    public String getRoomId() {
        RongCallSession session = RongCallClient.getInstance().getCallSession();
        return session == null ? null : session.getCallId();
    }

    /**
     * No media server hands out media ids here.
     */
    public String getMediaId(Message message) {
        return null;
    }
}
