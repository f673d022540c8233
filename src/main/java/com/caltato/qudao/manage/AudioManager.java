/*
 * A process-wide singleton that plays app sounds from raw resources. playAudio plays a looping
 * alert and playTipAudio plays a one-shot tone. Each first vibrates when the "TZZD" preference is
 * on, and plays sound only when "TZSY" is on; both default to true. Each play call releases the
 * previous MediaPlayer before creating a new one, so the single field holds whichever player
 * started last, and isPlaying mirrors it for pause, resume and stop. stopAudio also dismisses the
 * top notification and cancels vibration, so it ends the whole alert, not just the sound.
 */
package com.caltato.qudao.manage;

import android.media.MediaPlayer;
import android.util.Log;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.utils.SpUtils;
import com.caltato.qudao.utils.VibrationUtil;

import java.io.IOException;

//音频播放管理者（播放引擎）
public class AudioManager {

    private static final String TAG = "AudioManager";
    /**
     * Created lazily by the synchronized getInstance; the private constructor keeps this the only
     * instance.
     */
    private static AudioManager instance;
    private MediaPlayer mediaPlayer;
    /**
     * Tracked separately from MediaPlayer's own state. It is set true after start and false on
     * pause, stop and release, and it decides whether pauseAudio or resumeAudio does anything.
     */
    private boolean isPlaying = false;

    private AudioManager() {
    }

    public static synchronized AudioManager getInstance() {
        if (instance == null) {
            instance = new AudioManager();
        }
        return instance;
    }

    /**
     * 播放音频文件
     * @param vibrate 是否震动
     */
    public void playAudio(boolean vibrate) {

        // Vibration needs both the preference and the caller's flag, so with "TZZD" false nothing
        // vibrates even when vibrate is true. It is started before the mute check, so muted mode
        // still vibrates.
        if(SpUtils.getBoolean(MyApp.getInstance(),"TZZD",true)){

            if(vibrate){
                VibrationUtil.vibrateWithInterval(MyApp.getInstance());
            }
        }

        // Muted mode returns before releaseMediaPlayer, so an earlier looping player is left
        // untouched and keeps playing.
        if (!SpUtils.getBoolean(MyApp.getInstance(), "TZSY", true)) {
            Log.e(TAG, "静音模式");
            return;
        }

        try {
            // Releasing before create stops the previous sound only, leaving the top notification
            // and the vibration started just above in place, and keeps only one player alive,
            // since each call builds a fresh one.
            releaseMediaPlayer(); // 确保之前的资源已释放
            // MediaPlayer.create prepares the player itself and returns null on failure. The check
            // below then leaves mediaPlayer null and isPlaying false.
            mediaPlayer = MediaPlayer.create(MyApp.getInstance(), R.raw.call);

            if (mediaPlayer != null) {
                // Looping means this sound continues until stopAudio, pauseAudio or
                // releaseMediaPlayer is called.
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
                isPlaying = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放提示音
     */
    public void playTipAudio() {
        if(SpUtils.getBoolean(MyApp.getInstance(),"TZZD",true)){
            VibrationUtil.vibrate(MyApp.getInstance());
        }

        if (!SpUtils.getBoolean(MyApp.getInstance(), "TZSY", true)) {
            Log.e(TAG, "静音模式");
            return;
        }

        try {
            releaseMediaPlayer(); // 确保之前的资源已释放
            mediaPlayer = MediaPlayer.create(MyApp.getInstance(), R.raw.prompt_tone);
            if (mediaPlayer != null) {
                mediaPlayer.setLooping(false); // 设置为不重复
                mediaPlayer.start();
                isPlaying = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止播放音频
     */

    public void stopAudio() {
        // These two run unconditionally, even when no sound is playing, for example in muted mode.
        TopNotificationManager.getInstance(MyApp.getInstance()).dismiss();
        VibrationUtil.stopVibration(MyApp.getInstance());
        if (mediaPlayer != null && isPlaying) {
            // The player is re-prepared synchronously just below. That lets resumeAudio start it
            // again from the beginning without building a new one.
            mediaPlayer.stop();

            isPlaying = false;
            Log.d(TAG, "音频已停止");

            try {
                mediaPlayer.prepare(); // 准备 MediaPlayer，可以再次播放
            } catch (IOException e) {
                Log.e(TAG, "准备MediaPlayer出错: " + e.getMessage());
            }
        }
    }

    /**
     * 暂停播放音频
     */
    public void pauseAudio() {
        if (mediaPlayer != null && isPlaying) {
            mediaPlayer.pause();
            isPlaying = false;
            Log.d(TAG, "音频已暂停");
        }
    }

    /**
     * 恢复播放音频
     */
    public void resumeAudio() {
        if (mediaPlayer != null && !isPlaying) {
            mediaPlayer.start();
            isPlaying = true;
            Log.d(TAG, "音频已恢复播放");
        }
    }

    /**
     * 释放MediaPlayer资源
     */
    public void releaseMediaPlayer() {
        // With no player this is a no-op, which lets both play methods call it unconditionally
        // before creating a new player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            isPlaying = false;
            Log.d(TAG, "MediaPlayer资源已释放");
        }
    }

    /**
     * 检查是否正在播放
     *
     * @return true 正在播放，false 未播放
     */
    public boolean isPlaying() {
        return isPlaying;
    }
}
