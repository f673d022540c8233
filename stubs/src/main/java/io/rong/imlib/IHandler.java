// Stand-in for the RongCloud IM SDK's internal IHandler (an AIDL interface), as far as SignalUtils uses it.
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.SendMessageOption;

public interface IHandler {

    void sendMessageOption(Message message, String pushContent, String pushData, SendMessageOption option,
                           ISendMessageCallback callback) throws RemoteException;
}
