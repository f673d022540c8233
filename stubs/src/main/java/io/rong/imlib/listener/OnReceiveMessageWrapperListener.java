// Stand-in for RongCloud's io.rong.imlib.listener.OnReceiveMessageWrapperListener: told of every
// message that arrives from another user.
package io.rong.imlib.listener;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

public abstract class OnReceiveMessageWrapperListener {
    public abstract void onReceivedMessage(Message message, ReceivedProfile profile);
}
