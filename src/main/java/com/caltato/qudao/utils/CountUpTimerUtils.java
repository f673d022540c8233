/*
 * Counts up elapsed time and reports it on the main thread about once per second. The total is
 * elapsed (time before the current run) plus the monotonic clock since startAt, so pause and start
 * cycles add up without drift, and a repeated start or pause does nothing. While the timer runs,
 * the tick runnable re-posts itself on the main-thread handler; pause removes it.
 */
package com.caltato.qudao.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Locale;

/**
 * 通话计时器（正计时），每秒在主线程回调一次。
 */
public class CountUpTimerUtils {

    private static final long INTERVAL = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTimeUpdateListener listener;

    /**
     * 暂停前累计的毫秒数
     */
    private long elapsed;
    /**
     * 本次开始计时的时刻（elapsedRealtime），未在计时时为 -1
     */
    private long startAt = -1;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Example: at 2,350 ms seconds is 2, and the next tick is posted 650 ms later, at
            // about 3,000 ms.
            long time = getElapsedTime();
            long seconds = time / 1000;
            if (listener != null) {
                listener.onTimeUpdated(time);
                // 每满一分钟为 true（通话页据此每分钟刷新一次余额）
                listener.onTimeFormatted(format(seconds), seconds > 0 && seconds % 60 == 0);
            }
            // 对齐到下一个整秒
            handler.postDelayed(this, INTERVAL - time % INTERVAL);
        }
    };

    /**
     * @param startMillis 已经过的毫秒数（从悬浮窗与通话页之间传递的 "time"）；大于 0 表示通话已在进行，直接接着计时
     */
    public CountUpTimerUtils(long startMillis) {
        elapsed = startMillis;
        // A positive start value resumes a running count at once; zero or a negative value leaves
        // the timer stopped until start() is called.
        if (startMillis > 0) {
            start();
        }
    }

    public void setOnTimeUpdateListener(OnTimeUpdateListener listener) {
        this.listener = listener;
    }

    public void start() {
        // startAt >= 0 means the timer is already running; a second post would double the callback
        // rate.
        if (startAt >= 0) {
            return;
        }
        startAt = SystemClock.elapsedRealtime();
        handler.post(tick);
    }

    public void pause() {
        if (startAt < 0) {
            return;
        }
        // The running span is folded into elapsed before startAt is cleared, because
        // getElapsedTime uses startAt to choose its branch.
        elapsed = getElapsedTime();
        startAt = -1;
        handler.removeCallbacks(tick);
    }

    /**
     * 已计时的毫秒数
     */
    public long getElapsedTime() {
        return startAt < 0 ? elapsed : elapsed + SystemClock.elapsedRealtime() - startAt;
    }

    /**
     * Under an hour gives mm:ss (125 s → 02:05); from 3600 s on gives HH:mm:ss (3725 s →
     * 01:02:05).
     */
    private static String format(long seconds) {
        if (seconds >= 3600) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    public interface OnTimeUpdateListener {
        /**
         * Receives the total elapsed milliseconds.
         */
        void onTimeUpdated(long second);

        /**
         * The flag is true when the elapsed seconds are a positive multiple of 60.
         */
        void onTimeFormatted(String formattedTime, boolean isHour);
    }
}
