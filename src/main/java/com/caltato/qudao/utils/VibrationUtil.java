/*
 * Starts and stops device vibration through the system Vibrator service. Every method does nothing
 * if the service is unavailable. The repeating pattern from vibrateWithInterval keeps running
 * until stopVibration cancels it.
 */
package com.caltato.qudao.utils;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class VibrationUtil {

    /**
     * 来电时的间歇震动：震 1 秒停 1 秒，一直重复直到 stopVibration
     */
    public static void vibrateWithInterval(Context context) {
        Vibrator vibrator = getVibrator(context);
        if (vibrator != null) {
            // The timings are a 0 ms wait, then 1000 ms of vibration and a 1000 ms pause. A repeat
            // index of 0 loops back to the start of the pattern indefinitely.
            vibrator.vibrate(VibrationEffect.createWaveform(new long[]{0, 1000, 1000}, 0));
        }
    }

    /**
     * 新消息提示的单次震动
     */
    public static void vibrate(Context context) {
        Vibrator vibrator = getVibrator(context);
        if (vibrator != null) {
            // A single 300 ms buzz at the device's default strength.
            vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }

    public static void stopVibration(Context context) {
        Vibrator vibrator = getVibrator(context);
        if (vibrator != null) {
            // cancel stops whichever vibration is running, including the repeating pattern.
            vibrator.cancel();
        }
    }

    private static Vibrator getVibrator(Context context) {
        return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }
}
