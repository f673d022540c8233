// Stand-in for RongCloud's io.rong.imlib.model.ReceivedProfile: how an incoming message arrived. The
// stand-in delivers each message alone and live, so none are left, offline or packed.
package io.rong.imlib.model;

public class ReceivedProfile {
    public int getLeft() {
        return 0;
    }

    public boolean isOffline() {
        return false;
    }

    public boolean hasPackage() {
        return false;
    }
}
