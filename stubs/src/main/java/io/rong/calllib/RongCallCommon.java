// Stand-in for the RongCloud call SDK's RongCallCommon: the enums the call screens name.
package io.rong.calllib;

public class RongCallCommon {

    public enum CallMediaType {
        AUDIO, VIDEO
    }

    /**
     * Why a call ended; the local side's own endings first, then the peer's.
     */
    public enum CallDisconnectedReason {
        CANCEL(1), REJECT(2), HANGUP(3), REMOTE_CANCEL(11), REMOTE_REJECT(12), REMOTE_HANGUP(13), REMOTE_BUSY_LINE(14);

        private final int value;

        CallDisconnectedReason(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The stand-in never fails, so no error is ever reported.
     */
    public enum CallErrorCode {
    }
}
