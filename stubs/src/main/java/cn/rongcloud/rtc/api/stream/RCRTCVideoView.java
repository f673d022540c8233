// Stand-in for the RongCloud RTC SDK's RCRTCVideoView: the SurfaceView a call's video would render into.
package cn.rongcloud.rtc.api.stream;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class RCRTCVideoView extends SurfaceView {

    private boolean mirror;

    public RCRTCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public boolean isMirror() {
        return mirror;
    }
}
