// Stand-in for the RongCloud call SDK's IRongReceivedCallListener: told of each incoming call.
package io.rong.calllib;

public interface IRongReceivedCallListener {

    void onReceivedCall(RongCallSession callSession);
}
