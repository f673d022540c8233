/*
 * Plays a file from the app's assets through ExoPlayer, repeating endlessly at volume 0 and
 * starting by itself once ready. initPlayer builds the player, loads the asset through an
 * AssetDataSource factory and prepares it. The start, pause and release methods act only while a
 * player exists, and release sets the field to null so later calls do nothing.
 */
package com.caltato.qudao.manage;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.DataSource;

public class ExoPlayerManager {
    private SimpleExoPlayer exoPlayer;
    private final Context context;

    public ExoPlayerManager(Context context) {
        this.context = context;
    }

    public void initPlayer(String filename) {
        // 初始化播放器
        exoPlayer = new SimpleExoPlayer.Builder(context).build();
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        // Volume 0 mutes the audio output, so playback is silent.
        exoPlayer.setVolume(0);

        // 创建数据源工厂，用于加载 assets 文件
        DataSource.Factory dataSourceFactory = new DataSource.Factory() {
            @Override
            public DataSource createDataSource() {
                return new AssetDataSource(context);
            }
        };

        // 加载 assets 文件
        Uri uri = Uri.parse("asset:///" + filename);
        // 使用 MediaItem.fromUri 来创建 MediaItem 对象
        MediaItem mediaItem = MediaItem.fromUri(uri);
        // 使用数据源工厂创建 MediaSource
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(mediaItem);

        // 添加媒体源并准备播放
        exoPlayer.setMediaSource(mediaSource);
        exoPlayer.prepare();
        // 添加播放状态监听器，当缓冲完毕后开始播放
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // play is called on every transition into STATE_READY, not only the first one.
                if (state == Player.STATE_READY) {
                    // 缓冲完成，开始播放
                    exoPlayer.play();
                }
            }
        });

    }

    // 开始播放
    public void startPlayback() {
        if (exoPlayer != null) {
            exoPlayer.play();
        }
    }

    // 暂停播放
    public void pausePlayback() {
        if (exoPlayer != null) {
            exoPlayer.pause();
        }
    }

    // 释放资源
    public void releasePlayer() {
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    // 获取 ExoPlayer 实例
    public ExoPlayer getExoPlayer() {
        return exoPlayer;
    }
}
