// Stand-in for the RongCloud call SDK's CallVideoFrame: a video frame; the stand-in produces none.
package io.rong.calllib;

public class CallVideoFrame {
}
