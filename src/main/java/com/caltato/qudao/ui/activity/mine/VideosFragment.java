/*
 * Plays the video at the given url on an endless loop with its sound left on. Tapping the txt view
 * opens VideoActivity with the same url. loadData builds the ExoPlayer once and then loads and
 * starts the media item, and onDestroy stops and releases the player; with an empty url nothing is
 * played.
 */
package com.caltato.qudao.ui.activity.mine;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.caltato.qudao.R;
import com.caltato.qudao.ui.activity.commentary.VideoActivity;
import com.caltato.qudao.ui.base.BaseFragment;
import com.caltato.qudao.utils.StringUtils;

import java.util.HashMap;

public class VideosFragment extends BaseFragment implements View.OnClickListener {

    private int page;
    private String url;
    private PlayerView playerView;
    private SimpleExoPlayer player;
    private TextView txt;

    /**
     * Stored only in fields, so a copy made by the no-argument constructor has no url to play or
     * pass on.
     */
    public VideosFragment(int page, String url) {
        this.page = page;
        this.url = url;
    }

    public VideosFragment() {
    }

    public void setPage(int i) {

    }

    @Nullable
    @Override
    protected View initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video, container, false);
    }

    @Override
    public void initView(View mRootView) {
        playerView = findViewById(R.id.playerView);
        txt = findViewById(R.id.txt);
    }

    @Override
    public void loadData() {
        if (!StringUtils.isEmpty(url)) {
            // The player is created once and reused; unlike a muted preview, the volume is left at
            // its default.
            if (player == null) {
                player = new SimpleExoPlayer.Builder(getActivity()).build();
                player.setRepeatMode(Player.REPEAT_MODE_ALL);
                playerView.setPlayer(player);
            }
            // Each call replaces the media item, then prepare loads it before play starts it.
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(url));
            player.setMediaItem(mediaItem);
            player.prepare();
            player.play();
        }
    }

    @Override
    public void initListener() {
        txt.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.txt) {
            // VideoActivity reads the address under the key "uri".
            HashMap<String, String> map = new HashMap<>();
            map.put("uri", url);
            goActivity(VideoActivity.class, map);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stop and release free the player, and nulling the field lets loadData build a fresh one.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }
}
