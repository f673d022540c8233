// Stand-in for the RongCloud call SDK's StartCameraCallback: result of opening the camera for a video call.
package io.rong.calllib;

public interface StartCameraCallback {

    void onDone(boolean isFrontCamera);

    void onError(int errorCode);
}
