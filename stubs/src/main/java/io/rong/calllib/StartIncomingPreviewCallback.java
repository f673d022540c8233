// Stand-in for the RongCloud call SDK's StartIncomingPreviewCallback: hands over the local preview view.
package io.rong.calllib;

import android.view.SurfaceView;

public interface StartIncomingPreviewCallback {

    void onDone(boolean result, SurfaceView localVideo);

    void onError(int errorCode);
}
