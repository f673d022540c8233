// Stand-in for RongCloud's io.rong.imlib.IRongCoreListener: listeners of the core client.
package io.rong.imlib;

import io.rong.imlib.model.BlockedMessageInfo;

public interface IRongCoreListener {
    interface MessageBlockListener {
        void onMessageBlock(BlockedMessageInfo info);
    }
}
