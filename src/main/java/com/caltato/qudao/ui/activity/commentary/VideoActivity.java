/*
 * Plays the media URI passed in the "uri" extra in an ExoPlayer view, starting playback at once,
 * and releases the player when the activity is destroyed.
 */
package com.caltato.qudao.ui.activity.commentary;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.caltato.qudao.R;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.utils.StringUtils;

public class VideoActivity extends BaseActivity {

    private PlayerView playerView;
    private String uri;
    /**
     * Stays null when no URI is given; it is created lazily in initAttr.
     */
    SimpleExoPlayer player;


    @Override
    public int setLayout() {
        return R.layout.activity_video;
    }

    @Override
    public void initVar() {
        uri=getIntent().getStringExtra("uri");
    }

    @Override
    public void initView() {
        playerView=(PlayerView)findViewById(R.id.playerView);

    }

    @Override
    public void initAttr() {
        // An empty URI shows the player view with nothing attached and plays nothing.
        if (!StringUtils.isEmpty(uri)){
            if (player == null) {
                player = new SimpleExoPlayer.Builder(this).build();
                playerView.setPlayer(player);
            }
            // Build the media item.
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(uri));
            // Set the media item to be played.
            player.setMediaItem(mediaItem);
            // Prepare the player.
            player.prepare();
            // Playback starts as soon as the prepared media is ready.
            player.play();
        }
    }

    @Override
    public void initAction() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any progress dialog left showing from the base activity.
        DialogDismiss();
    }

    @Override
    public void reloadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback and releases the player.
        if (player!=null) {
            // Stopping, releasing and nulling the player lets a repeated call skip this block.
            player.stop();
            player.release();
            player = null;
        }
    }
}
