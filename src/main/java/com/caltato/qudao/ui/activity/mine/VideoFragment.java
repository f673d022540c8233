/*
 * Plays the video at the given url muted and on an endless loop, and forwards taps on the txt view
 * to a listener set by the host. loadData builds the ExoPlayer once, binds it to the PlayerView,
 * then loads the media item and starts playback; onDestroy stops and releases it. With an empty
 * url nothing is played.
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
import com.caltato.qudao.ui.base.BaseFragment;
import com.caltato.qudao.utils.StringUtils;

public class VideoFragment extends BaseFragment implements View.OnClickListener {

    private int page;
    private String url;
    private PlayerView playerView;
    private SimpleExoPlayer player;
    private TextView txt;
    private onClickListener onClickListener;

    /**
     * The values are kept only in fields, so a copy recreated through the no-argument constructor
     * has no url.
     */
    public VideoFragment(int page, String url) {
        this.page = page;
        this.url = url;
    }

    public VideoFragment() {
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
            // Built only once; later loadData calls reuse the player and only replace the media
            // item.
            if (player == null) {
                player = new SimpleExoPlayer.Builder(getActivity()).build();
                player.setRepeatMode(Player.REPEAT_MODE_ALL);
                // Volume 0 keeps playback silent.
                player.setVolume(0);
                playerView.setPlayer(player);
            }
            // setMediaItem replaces the current item, and prepare has to run before play so the
            // new source loads.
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
            // Taps are dropped while no listener is set.
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
        }
    }

    public void setOnClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface onClickListener {
        public void onClick(View view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing frees the player's resources, and clearing the field lets loadData build a new
        // one.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }
}
