// Stand-in for com.opensource.svgaplayer.SVGAImageView: "plays" an entity by showing its still frame
// for a fixed time, then stops and clears itself like a one-shot animation.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    private static final long PLAY_MILLIS = 3000;

    private SVGAVideoEntity videoItem;
    private final Runnable stop = new Runnable() {
        @Override
        public void run() {
            setImageDrawable(null);
        }
    };

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    /** Restarts if already playing; does nothing without an entity. */
    public void startAnimation() {
        if (videoItem == null) {
            return;
        }
        removeCallbacks(stop);
        setImageBitmap(videoItem.frame);
        postDelayed(stop, PLAY_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(stop);
        super.onDetachedFromWindow();
    }
}
