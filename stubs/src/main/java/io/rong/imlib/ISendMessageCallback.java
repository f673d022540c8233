// Stand-in for the RongCloud IM SDK's internal ISendMessageCallback (an AIDL interface) and its Stub.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface ISendMessageCallback {

    void onAttached(Message message);

    void onSuccess(Message message);

    void onError(Message message, int errorCode);

    abstract class Stub implements ISendMessageCallback {
    }
}
