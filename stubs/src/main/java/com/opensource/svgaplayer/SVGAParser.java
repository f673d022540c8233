// Stand-in for com.opensource.svgaplayer.SVGAParser: reads an .svga file from the assets or a URL on a
// worker thread and reports the result on the main thread (no real animation decoding).
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /** Not used by the stand-in (the real one hands over audio files). */
    public interface PlayCallback {
        void onPlay(List<? extends File> files);
    }

    private interface Source {
        InputStream open() throws IOException;
    }

    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Context context;

    public SVGAParser(Context context) {
        this.context = context;
    }

    public void decodeFromAssets(final String name, ParseCompletion callback, PlayCallback playCallback) {
        decode(new Source() {
            @Override
            public InputStream open() throws IOException {
                return context.getAssets().open(name);
            }
        }, callback);
    }

    public void decodeFromURL(final URL url, ParseCompletion callback, PlayCallback playCallback) {
        decode(new Source() {
            @Override
            public InputStream open() throws IOException {
                return url.openStream();
            }
        }, callback);
    }

    private void decode(final Source source, final ParseCompletion callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                SVGAVideoEntity entity = null;
                try (InputStream in = source.open()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    if (out.size() > 0) {
                        // Any non-empty read counts as success here, with nothing checking that
                        // the bytes form an animation. The library parses the file and calls
                        // onError when it is malformed.
                        entity = new SVGAVideoEntity(out.toByteArray());
                    }
                } catch (IOException e) {
                    entity = null;
                }
                final SVGAVideoEntity result = entity;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            callback.onComplete(result);
                        } else {
                            callback.onError();
                        }
                    }
                });
            }
        });
    }
}
