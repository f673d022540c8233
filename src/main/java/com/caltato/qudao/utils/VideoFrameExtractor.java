/*
 * Extracts a first frame from a video URL on a new background thread for each call. It then posts
 * the outcome to the listener on the main thread through a shared main-looper handler. Each call
 * produces exactly one callback: either the bitmap or an error message.
 */
package com.caltato.qudao.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class VideoFrameExtractor {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 在子线程取网络视频的第一帧，结果在主线程回调
     */
    public static void getFirstFrameFromUrl(final String url, final OnFrameExtractedListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                String error = null;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    // An empty header map selects the network form of setDataSource; a URL that
                    // cannot be opened throws and is handled below.
                    retriever.setDataSource(url, new HashMap<String, String>());
                    // Time 0 with OPTION_CLOSEST_SYNC asks for the sync frame nearest the start of
                    // the video. A null result is reported as an error rather than a frame.
                    bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (bitmap == null) {
                        error = "no frame: " + url;
                    }
                } catch (Exception e) {
                    // Covers failures from both setDataSource and frame retrieval; bitmap stays
                    // null, so the listener receives onError.
                    error = "extract failed: " + e.getMessage();
                } finally {
                    try {
                        // Runs whether extraction succeeded or not; a failing release is only
                        // printed and does not change the result.
                        retriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Copied into final locals so the posted runnable can capture them.
                final Bitmap frame = bitmap;
                final String message = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A non-null frame always goes to onFrameExtracted. Otherwise message
                        // holds the error text set above.
                        if (frame != null) {
                            listener.onFrameExtracted(frame);
                        } else {
                            listener.onError(message);
                        }
                    }
                });
            }
        }).start();
    }

    public interface OnFrameExtractedListener {
        void onFrameExtracted(Bitmap bitmap);

        void onError(String error);
    }
}
