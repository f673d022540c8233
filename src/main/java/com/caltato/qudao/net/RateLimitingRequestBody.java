/*
 * Streams a file as an upload body while keeping each one-second window near bytesPerSecond.
 * writeTo reads the file in chunks, counts the bytes sent since the window began, and sleeps out
 * the rest of the second once the budget is spent. The length is reported from the file, so it
 * must not change while it uploads. Each call opens the file again, so a retried request resends
 * it from the start.
 */
package com.caltato.qudao.net;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 上传文件的请求体，写出速度限制在每秒 bytesPerSecond 字节以内。
 */
public class RateLimitingRequestBody extends RequestBody {

    /**
     * Upper bound on one read, which also bounds how far a window can go past its budget, at most
     * bytesPerSecond - 1 + 8192 bytes.
     */
    private static final long SEGMENT = 8192;

    private final File file;
    private final MediaType contentType;
    private final long bytesPerSecond;

    public RateLimitingRequestBody(File file, MediaType contentType, long bytesPerSecond) {
        this.file = file;
        this.contentType = contentType;
        this.bytesPerSecond = bytesPerSecond;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        // File.length() returns 0 for a file that does not exist, so the declared length would
        // then be 0.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // try-with-resources closes the file when the loop ends or throws.
        try (Source source = Okio.source(file)) {
            Buffer buffer = new Buffer();
            long windowStart = System.currentTimeMillis();
            long windowBytes = 0;
            long read;
            // read may return less than SEGMENT; only -1 ends the loop.
            while ((read = source.read(buffer, SEGMENT)) != -1) {
                sink.write(buffer, read);
                windowBytes += read;
                long elapsed = System.currentTimeMillis() - windowStart;
                // Example with bytesPerSecond 20000: after two 8192-byte chunks windowBytes is
                // 16384, under budget, so the loop goes on; the third brings it to 24576 and falls
                // through.
                if (elapsed < 1000 && windowBytes < bytesPerSecond) {
                    continue;
                }
                // If the budget ran out at, say, 50 ms, the thread sleeps 950 ms. If a second has
                // already passed, there is no sleep and only the window resets. With
                // bytesPerSecond 0 or less, every chunk lands here, so the rate is about one
                // segment per second.
                if (elapsed < 1000) {
                    // 这一秒的额度用完，等到下一秒再写
                    try {
                        Thread.sleep(1000 - elapsed);
                    } catch (InterruptedException e) {
                        // The interruption is rethrown as an InterruptedIOException, an
                        // IOException, which is the one checked type writeTo declares.
                        throw new InterruptedIOException("upload interrupted");
                    }
                }
                // A new window starts after the sleep or after a slow second, so bytes from an
                // earlier window never count against the next.
                windowStart = System.currentTimeMillis();
                windowBytes = 0;
            }
        }
    }
}
