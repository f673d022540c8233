/*
 * Streams one audio source at a time, from a URL string or a Uri, into a MediaPlayer that prepares
 * asynchronously and starts itself once prepared. Each initNetworkPlayer call releases the
 * previous player first. The optional listener then gets onPlayStart when preparation ends,
 * onPlayComplete at the end, and onPlayError for empty input, setDataSource IOExceptions or player
 * errors; player errors also release the player. The listener field is read when each event fires,
 * so one set after init still gets the asynchronous events. Empty-input and IOException errors,
 * however, are reported synchronously inside the init call. The isPlaying flag follows start,
 * pause, stop, completion and errors.
 */
package com.caltato.qudao.manage;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;

/**
 * 网络音频播放管理器
 * 特性：
 * 1. 支持通过链接或 Uri 异步加载并自动播放
 * 2. 完善的错误处理与资源释放
 */
public class AudioPlayManager {
    // 常量定义
    private static final String TAG = "NetworkAudioPlayer";
    // 网络音频播放器实例
    private MediaPlayer mMediaPlayer;
    // 上下文
    private final Context mContext;
    // 网络音频链接
    private String mAudioUrl;
    /**
     * Only the Uri overload sets this, and only the string overload sets mAudioUrl. Neither is
     * cleared, so after switching sources both getters can return values.
     */
    private Uri audioUri;
    // 播放状态标记
    private boolean isPlaying = false;

    /**
     * 播放监听器
     */
    public interface OnNetworkAudioPlayListener {
        // 播放开始（缓冲完成）
        void onPlayStart( int loadId);
        // 播放完成
        void onPlayComplete( int loadId);
        // 网络/播放错误（含缓冲失败、链接无效、格式不支持等）
        void onPlayError(String errorMsg);
    }

    // 成员变量：监听器实例
    private OnNetworkAudioPlayListener mPlayListener;

    /**
     * 构造方法（持有 ApplicationContext 避免内存泄漏）
     */
    public AudioPlayManager(Context context) {
        mContext = context.getApplicationContext();

    }

    /**
     * 初始化网络播放器
     */
    public void initNetworkPlayer(String audioUrl, int loadId) {
        // 校验网络链接非空
        if (audioUrl == null || audioUrl.isEmpty()) {
            // A null or empty URL fails here without touching the current player, so anything
            // already playing continues.
            if (mPlayListener != null) {
                mPlayListener.onPlayError("网络音频链接为空");
            }
            return;
        }
        // Stored before the release and the try, so getUrl returns it even if setup then fails.
        mAudioUrl = audioUrl;
        // 先释放旧资源
        releasePlayer();

        try {
            mMediaPlayer = new MediaPlayer();

            // 设置音频流类型
            mMediaPlayer.setAudioStreamType(android.media.AudioManager.STREAM_MUSIC);

            // 1. 设置网络数据源
            mMediaPlayer.setDataSource(mContext, Uri.parse(audioUrl));

            mMediaPlayer.setAudioStreamType(android.media.AudioManager.STREAM_MUSIC);

            // 2. 异步准备（避免阻塞主线程）
            mMediaPlayer.prepareAsync();

            // 3. 准备完成监听（网络缓冲完成，可开始播放）
            mMediaPlayer.setOnPreparedListener(mp -> {
                if (mPlayListener != null) {
                    // loadId is passed through unchanged to onPlayStart and onPlayComplete, so the
                    // caller can tell which request an event belongs to.
                    mPlayListener.onPlayStart(loadId);
                }
                // 缓冲完成后自动播放
                startPlay();
            });

            // 4. 播放完成监听
            mMediaPlayer.setOnCompletionListener(mp -> {
                isPlaying = false;
                if (mPlayListener != null) {
                    mPlayListener.onPlayComplete(loadId);
                }
            });

            // 5. 错误监听（区分错误类型）
            mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
                isPlaying = false;
                // analyzeError turns the what and extra codes into the message passed to the
                // listener.
                String errorMsg = analyzeError(what, extra);
                Log.e(TAG, "播放错误：" + errorMsg + "（URL：" + audioUrl + "）");
                if (mPlayListener != null) {
                    mPlayListener.onPlayError(errorMsg);
                }
                // 错误时释放资源
                releasePlayer();
                // Returning true tells MediaPlayer the error was handled, so it does not also
                // invoke the completion listener.
                return true; // 标记错误已处理
            });

        } catch (IOException e) {
            // IO异常：网络链接无效、无网络、网络不可达
            isPlaying = false;
            // setDataSource failures land here. The new MediaPlayer stays assigned, unprepared,
            // until the next init or release.
            String errorMsg = "初始化网络播放器失败：" + e.getMessage();
            Log.e(TAG, errorMsg);
            if (mPlayListener != null) {
                mPlayListener.onPlayError(errorMsg);
            }
        }
    }


    /**
     * 初始化网络播放器（Uri 数据源）
     */
    public void initNetworkPlayer(Uri audioUri) {
        // 校验链接非空
        if (audioUri == null) {
            if (mPlayListener != null) {
                mPlayListener.onPlayError("网络音频链接为空");
            }
            return;
        }
        this.audioUri = audioUri;
        // 先释放旧资源
        releasePlayer();

        try {
            mMediaPlayer = new MediaPlayer();

            // 设置音频流类型
            mMediaPlayer.setAudioStreamType(android.media.AudioManager.STREAM_MUSIC);

            // 1. 设置数据源
            mMediaPlayer.setDataSource(mContext, audioUri);

            mMediaPlayer.setAudioStreamType(android.media.AudioManager.STREAM_MUSIC);

            // 2. 异步准备（避免阻塞主线程）
            mMediaPlayer.prepareAsync();

            // 3. 准备完成监听（缓冲完成，可开始播放）
            mMediaPlayer.setOnPreparedListener(mp -> {
                if (mPlayListener != null) {
                    // The Uri overload has no load id, so listeners always receive 0 here and in
                    // onPlayComplete.
                    mPlayListener.onPlayStart(0);
                }
                // 缓冲完成后自动播放
                startPlay();
            });

            // 4. 播放完成监听
            mMediaPlayer.setOnCompletionListener(mp -> {
                isPlaying = false;
                if (mPlayListener != null) {
                    mPlayListener.onPlayComplete(0);
                }
            });

            // 5. 错误监听（区分错误类型）
            mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
                isPlaying = false;
                String errorMsg = analyzeError(what, extra);
                Log.e(TAG, "播放错误：" + errorMsg + "（URL：" + audioUri + "）");
                if (mPlayListener != null) {
                    mPlayListener.onPlayError(errorMsg);
                }
                // 错误时释放资源
                releasePlayer();
                return true; // 标记错误已处理
            });

        } catch (IOException e) {
            // IO异常：链接无效、无网络、网络不可达
            isPlaying = false;
            String errorMsg = "初始化网络播放器失败：" + e.getMessage();
            Log.e(TAG, errorMsg);
            if (mPlayListener != null) {
                mPlayListener.onPlayError(errorMsg);
            }
        }
    }

    /**
     * 开始播放（缓冲完成后生效）
     */
    public void startPlay() {
        // Checking the player's own isPlaying makes repeated calls a no-op while sound is running.
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            isPlaying = true;
        }
    }

    /**
     * 暂停播放
     */
    public void pausePlay() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            isPlaying = false;
        }
    }

    /**
     * 停止播放（停止后需重新初始化才能再次播放）
     */
    public void stopPlay() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            isPlaying = false;

        }
    }

    /**
     * 释放播放器资源
     */
    public void releasePlayer() {
        // Nulling the reference makes later start, pause and stop calls no-ops. The flag reset
        // sits outside the check, so it is cleared even when there is no player.
        if (mMediaPlayer != null) {
            // 先停止，再释放
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        isPlaying = false;
    }

    /**
     * 销毁管理器（清理所有资源）
     */
    public void destroy() {
        stopPlay();
        releasePlayer();
    }


    /**
     * 检查是否正在播放
     *
     * @return true 正在播放，false 未播放
     */
    public boolean isPlaying() {
        return isPlaying;
    }


    public long getTotalDuration() {
        if (mMediaPlayer != null) {
            // MediaPlayer.getDuration returns milliseconds, widened to long here; with no player
            // the result is 0.
            return mMediaPlayer.getDuration();
        }
        return 0;
    }

    public String getUrl() {
        return mAudioUrl;
    }

    public Uri getUri() {
        return audioUri;
    }


    /**
     * 错误码分析
     */
    private String analyzeError(int what, int extra) {
        // The four named MediaPlayer codes map to fixed messages. Any other what value falls to
        // default, which joins both codes with a hyphen: what 1 and extra -1004 give the code text
        // "1--1004".
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                return "设备不支持该音频编码";
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                return "音频格式错误（不支持的格式）";
            case MediaPlayer.MEDIA_ERROR_IO:
                return "网络错误（链接失效/无网络）";
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                return "网络请求超时（请检查网络）";
            default:
                return "未知错误（错误码：" + what + "-" + extra + "）";
        }
    }

    /**
     * 设置播放监听器
     */
    public void setOnNetworkAudioPlayListener(OnNetworkAudioPlayListener listener) {
        // Passing null is allowed, because every callback checks the field for null before calling
        // it.
        this.mPlayListener = listener;
    }
}
